/*
 * Physics world that caps each simulation step at 1/stepsPerSecond: at 60 steps per second, a 0.05
 * s frame is simulated as one step of 1/60 s, so slow frames slow the game down instead of taking
 * large steps. Runnables and physics connectors still receive the full elapsed time, and step()
 * advances the world by any given length.
 */
package com.fenvino.buttonfootball;

import com.badlogic.gdx.math.Vector2;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

public class MaxStepPhysicsWorld extends PhysicsWorld {
	public static final int STEPSPERSECOND_DEFAULT = 60;
	private final float mStepLength;

	public MaxStepPhysicsWorld(final int pStepsPerSecond,
			final Vector2 pGravity, final boolean pAllowSleep,
			final int pVelocityIterations, final int pPositionIterations) {
		super(pGravity, pAllowSleep, pVelocityIterations, pPositionIterations);
		mStepLength = 1.0f / pStepsPerSecond;
	}

	public MaxStepPhysicsWorld(final int pStepsPerSecond,
			final Vector2 pGravity, final boolean pAllowSleep) {
		super(pGravity, pAllowSleep);
		mStepLength = 1.0f / pStepsPerSecond;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		float stepLength = pSecondsElapsed;
		if (pSecondsElapsed >= mStepLength) {
			stepLength = mStepLength;
		}
		mRunnableHandler.onUpdate(pSecondsElapsed);
		mWorld.step(stepLength, this.mVelocityIterations,
				this.mPositionIterations);
		this.mPhysicsConnectorManager.onUpdate(pSecondsElapsed);
	}

	public void step(float stepLength) {		
		mWorld.step(stepLength, this.mVelocityIterations,
				this.mPositionIterations);
	}
}
