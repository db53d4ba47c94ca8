/*
 * Runs the handlers from a copy, so one may unregister itself mid-loop, then each layer's shapes.
 */
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine's layered Scene (GLES1): layers of shapes drawn bottom first, its own
 * update handlers and a scene touch listener.
 */
public class Scene {
	private final ArrayList<Layer> mLayers = new ArrayList<Layer>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private IOnSceneTouchListener mOnSceneTouchListener;

	public Scene(final int pLayerCount) {
		for (int i = 0; i < pLayerCount; i++) {
			mLayers.add(new Layer());
		}
	}

	public Layer getBottomLayer() {
		return mLayers.get(0);
	}

	public Layer getTopLayer() {
		return mLayers.get(mLayers.size() - 1);
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.remove(pUpdateHandler);
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		mOnSceneTouchListener = pOnSceneTouchListener;
	}

	public void onUpdate(final float pSecondsElapsed) {
		for (final IUpdateHandler pUpdateHandler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			pUpdateHandler.onUpdate(pSecondsElapsed);
		}
		for (final Layer pLayer : mLayers) {
			for (final Shape pShape : pLayer.mEntities) {
				pShape.onUpdate(pSecondsElapsed);
			}
		}
	}

	public void onDraw(final GL10 pGL, final Camera pCamera) {
		for (final Layer pLayer : mLayers) {
			for (final Shape pShape : pLayer.mEntities) {
				pShape.onDraw(pGL, pCamera);
			}
		}
	}

	/**
	 * Only the listener is told here, with no touch areas or child scenes to try first as
	 * AndEngine's Scene has.
	 */
	public void onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		if (mOnSceneTouchListener != null) {
			mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
		}
	}

	public static class Layer {
		private final ArrayList<Shape> mEntities = new ArrayList<Shape>();

		public void addEntity(final Shape pEntity) {
			mEntities.add(pEntity);
		}
	}

	public interface IOnSceneTouchListener {
		public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent);
	}
}
