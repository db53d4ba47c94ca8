/*
 * Puts the shape's centre at the body's position times a fixed 32 and copies the body's angle in
 * degrees.
 */
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.shape.Shape;

/**
 * Stand-in for the Box2D extension's PhysicsConnector: puts the shape's centre on its body's
 * position and turns it with the body.
 */
public class PhysicsConnector implements IUpdateHandler {
	private final Shape mShape;
	private final Body mBody;
	private final boolean mUpdatePosition, mUpdateRotation;

	public PhysicsConnector(final Shape pShape, final Body pBody, final boolean pUpdatePosition, final boolean pUpdateRotation) {
		mShape = pShape;
		mBody = pBody;
		mUpdatePosition = pUpdatePosition;
		mUpdateRotation = pUpdateRotation;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (mUpdatePosition) {
			final Vector2 pPosition = mBody.getPosition();
			mShape.setPosition(pPosition.x * PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT - mShape.getWidth() / 2,
					pPosition.y * PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT - mShape.getHeight() / 2);
		}
		if (mUpdateRotation) {
			mShape.setRotation((float) Math.toDegrees(mBody.getAngle()));
		}
	}

	@Override
	public void reset() {
	}
}
