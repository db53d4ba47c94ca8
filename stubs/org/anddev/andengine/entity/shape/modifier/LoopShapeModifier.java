/*
 * A count of -1 stops after one pass here, while AndEngine loops forever.
 */
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.Shape;

/**
 * Stand-in for AndEngine's LoopShapeModifier: runs its modifier the given number of times.
 */
public class LoopShapeModifier implements IShapeModifier {
	private final int mLoopCount;
	private final IShapeModifier mShapeModifier;
	private int mLoop;

	public LoopShapeModifier(final int pLoopCount, final IShapeModifier pShapeModifier) {
		mLoopCount = pLoopCount;
		mShapeModifier = pShapeModifier;
	}

	@Override
	public boolean onUpdate(final float pSecondsElapsed, final Shape pShape) {
		if (mShapeModifier.onUpdate(pSecondsElapsed, pShape)) {
			mLoop++;
			if (mLoop >= mLoopCount) {
				return true;
			}
			mShapeModifier.reset();
		}
		return false;
	}

	@Override
	public void reset() {
		mLoop = 0;
		mShapeModifier.reset();
	}
}
