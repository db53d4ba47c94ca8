/*
 * Keeps only its two end points, so its width and height stay zero.
 */
package org.anddev.andengine.entity.primitive;

import org.anddev.andengine.collision.LineCollisionChecker;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.shape.Shape;

/**
 * Stand-in for AndEngine's Line: a segment from (mX, mY) to (mX2, mY2).
 */
public class Line extends Shape {
	protected float mX2, mY2;

	public Line(final float pX1, final float pY1, final float pX2, final float pY2) {
		this(pX1, pY1, pX2, pY2, 1);
	}

	/**
	 * The width is ignored here, unlike in AndEngine.
	 */
	public Line(final float pX1, final float pY1, final float pX2, final float pY2, final float pLineWidth) {
		super(pX1, pY1, 0, 0);
		mX2 = pX2;
		mY2 = pY2;
	}

	public float getX1() {
		return mX;
	}

	public float getY1() {
		return mY;
	}

	public float getX2() {
		return mX2;
	}

	public float getY2() {
		return mY2;
	}

	public void setPosition(final float pX1, final float pY1, final float pX2, final float pY2) {
		setPosition(pX1, pY1);
		mX2 = pX2;
		mY2 = pY2;
	}

	public boolean collidesWith(final IShape pOtherShape) {
		if (pOtherShape instanceof Line) {
			final Line pLine = (Line) pOtherShape;
			return LineCollisionChecker.checkLineCollision(mX, mY, mX2, mY2, pLine.mX, pLine.mY, pLine.mX2, pLine.mY2);
		}
		return false;
	}
}
