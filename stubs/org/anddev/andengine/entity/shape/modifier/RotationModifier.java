/*
 * Turns linearly, with no easing, and holds the elapsed time at the duration.
 */
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.Shape;

/**
 * Stand-in for AndEngine's RotationModifier: turns the shape from one angle to another over the
 * duration.
 */
public class RotationModifier implements IShapeModifier {
	private final float mDuration, mFromRotation, mToRotation;
	private float mSecondsElapsed;

	public RotationModifier(final float pDuration, final float pFromRotation, final float pToRotation) {
		mDuration = pDuration;
		mFromRotation = pFromRotation;
		mToRotation = pToRotation;
	}

	@Override
	public boolean onUpdate(final float pSecondsElapsed, final Shape pShape) {
		mSecondsElapsed = Math.min(mDuration, mSecondsElapsed + pSecondsElapsed);
		pShape.setRotation(mFromRotation + (mToRotation - mFromRotation) * mSecondsElapsed / mDuration);
		return mSecondsElapsed >= mDuration;
	}

	@Override
	public void reset() {
		mSecondsElapsed = 0;
	}
}
