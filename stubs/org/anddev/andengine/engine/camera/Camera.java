/*
 * A window that setCenter shifts without resizing; onUpdate recentres it on the chase shape.
 */
package org.anddev.andengine.engine.camera;

import org.anddev.andengine.entity.shape.IShape;

/**
 * Stand-in for AndEngine's Camera: the scene window, which follows its chase shape on every update.
 */
public class Camera {
	private float mMinX, mMaxX, mMinY, mMaxY;
	private IShape mChaseShape;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		mMinX = pX;
		mMaxX = pX + pWidth;
		mMinY = pY;
		mMaxY = pY + pHeight;
	}

	public float getMinX() {
		return mMinX;
	}

	public float getMaxX() {
		return mMaxX;
	}

	public float getMinY() {
		return mMinY;
	}

	public float getMaxY() {
		return mMaxY;
	}

	public float getWidth() {
		return mMaxX - mMinX;
	}

	public float getHeight() {
		return mMaxY - mMinY;
	}

	public void setCenter(final float pCenterX, final float pCenterY) {
		final float dX = pCenterX - (mMinX + mMaxX) / 2;
		final float dY = pCenterY - (mMinY + mMaxY) / 2;
		mMinX += dX;
		mMaxX += dX;
		mMinY += dY;
		mMaxY += dY;
	}

	public void setChaseShape(final IShape pChaseShape) {
		mChaseShape = pChaseShape;
	}

	public void onUpdate(final float pSecondsElapsed) {
		if (mChaseShape != null) {
			final float[] pCenter = mChaseShape.getSceneCenterCoordinates();
			setCenter(pCenter[0], pCenter[1]);
		}
	}
}
