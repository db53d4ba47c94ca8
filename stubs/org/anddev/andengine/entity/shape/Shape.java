/*
 * Base of every drawn shape: the scene updates its modifiers and draws it through the engine's
 * GL10.
 */
package org.anddev.andengine.entity.shape;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.shape.modifier.IShapeModifier;

/**
 * Stand-in for AndEngine's Shape (GLES1): position, size, rotation, scale, alpha and modifiers, and
 * the draw steps that subclasses override. Culling is never switched on, and there is no vertex
 * buffer to bind.
 */
public abstract class Shape implements IShape {
	protected float mX, mY;
	protected float mWidth, mHeight;
	protected float mRotation;
	protected float mRotationCenterX, mRotationCenterY;
	private float mScale = 1;
	private float mAlpha = 1;
	private int mSourceBlendFunction = GL10.GL_ONE, mDestinationBlendFunction = GL10.GL_ONE_MINUS_SRC_ALPHA;
	private boolean mVisible = true;
	private final ArrayList<IShapeModifier> mShapeModifiers = new ArrayList<IShapeModifier>();

	public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
		mRotationCenterX = pWidth / 2;
		mRotationCenterY = pHeight / 2;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public void setRotation(final float pRotation) {
		mRotation = pRotation;
	}

	public void setScale(final float pScale) {
		mScale = pScale;
	}

	public void setAlpha(final float pAlpha) {
		mAlpha = pAlpha;
	}

	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
		mSourceBlendFunction = pSourceBlendFunction;
		mDestinationBlendFunction = pDestinationBlendFunction;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(final boolean pVisible) {
		mVisible = pVisible;
	}

	/**
	 * Tests the unrotated, unscaled box here, while AndEngine's rectangular shapes apply rotation
	 * and scale first.
	 */
	public boolean contains(final float pX, final float pY) {
		return pX >= mX && pX <= mX + mWidth && pY >= mY && pY <= mY + mHeight;
	}

	@Override
	public float[] getSceneCenterCoordinates() {
		return new float[] { mX + mWidth / 2, mY + mHeight / 2 };
	}

	public void addShapeModifier(final IShapeModifier pShapeModifier) {
		mShapeModifiers.add(pShapeModifier);
	}

	public void onUpdate(final float pSecondsElapsed) {
		for (final IShapeModifier pShapeModifier : new ArrayList<IShapeModifier>(mShapeModifiers)) {
			if (pShapeModifier.onUpdate(pSecondsElapsed, this)) {
				mShapeModifiers.remove(pShapeModifier);
			}
		}
	}

	public void onDraw(final GL10 pGL, final Camera pCamera) {
		if (mVisible) {
			onManagedDraw(pGL, pCamera);
		}
	}

	protected void onManagedDraw(final GL10 pGL, final Camera pCamera) {
		onInitDraw(pGL);
		pGL.glPushMatrix();
		onApplyVertices(pGL);
		onApplyTransformations(pGL);
		drawVertices(pGL, pCamera);
		pGL.glPopMatrix();
	}

	protected boolean isCullingEnabled() {
		return false;
	}

	protected boolean isCulled(final Camera pCamera) {
		return mX > pCamera.getMaxX() || mY > pCamera.getMaxY() || mX + mWidth < pCamera.getMinX() || mY + mHeight < pCamera.getMinY();
	}

	protected void onInitDraw(final GL10 pGL) {
		pGL.glColor4f(1, 1, 1, mAlpha);
		pGL.glBlendFunc(mSourceBlendFunction, mDestinationBlendFunction);
	}

	protected void onApplyVertices(final GL10 pGL) {
	}

	protected void onApplyTransformations(final GL10 pGL) {
		pGL.glTranslatef(mX + mRotationCenterX, mY + mRotationCenterY, 0);
		pGL.glRotatef(mRotation, 0, 0, 1);
		pGL.glScalef(mScale, mScale, 1);
		pGL.glTranslatef(-mRotationCenterX, -mRotationCenterY, 0);
	}

	/**
	 * Line and Text keep this here, so they too draw a four-vertex strip, where AndEngine's Line
	 * draws its two ends as GL_LINES.
	 */
	protected void drawVertices(final GL10 pGL, final Camera pCamera) {
		pGL.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
	}
}
