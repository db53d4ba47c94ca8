package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.runnable.RunnableHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureManager;

/**
 * Stand-in for AndEngine's Engine (GLES1). It ticks on the main looper, one frame each 1/60 s, with
 * the time since the last frame: the runnables for the update thread, the scene's update handlers
 * and shape modifiers, the camera's chase, then a draw of the scene through a GL10 that does
 * nothing, as there is no renderer here.
 */
public class Engine implements View.OnTouchListener {
	private static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, new InvocationHandler() {
				@Override
				public Object invoke(final Object pProxy, final Method pMethod, final Object[] pArgs) {
					return null;
				}
			});

	private final EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private final RunnableHandler mUpdateThreadRunnableHandler = new RunnableHandler();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			final long pNow = SystemClock.uptimeMillis();
			onUpdate((pNow - mLastFrameTime) / 1000f);
			mLastFrameTime = pNow;
			mHandler.postDelayed(this, (long) (mSecondsPerFrame * 1000));
		}
	};
	protected float mSecondsPerFrame = 1f / 60;
	private long mLastFrameTime;
	private boolean mRunning;
	private Scene mScene;

	public Engine(final EngineOptions pEngineOptions) {
		mEngineOptions = pEngineOptions;
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastFrameTime = SystemClock.uptimeMillis();
			mHandler.postDelayed(mFrame, (long) (mSecondsPerFrame * 1000));
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mFrame);
	}

	public Camera getCamera() {
		return mEngineOptions.getCamera();
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(final Scene pScene) {
		mScene = pScene;
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		mUpdateThreadRunnableHandler.postRunnable(pRunnable);
	}

	/**
	 * Turns view coordinates into the camera's scene coordinates and hands the event to the scene on
	 * the next update.
	 */
	@Override
	public boolean onTouch(final View pView, final MotionEvent pEvent) {
		final Camera pCamera = getCamera();
		final TouchEvent pTouchEvent = new TouchEvent(pEvent.getAction(),
				pCamera.getMinX() + pEvent.getX() * pCamera.getWidth() / pView.getWidth(),
				pCamera.getMinY() + pEvent.getY() * pCamera.getHeight() / pView.getHeight());
		runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				if (mScene != null) {
					mScene.onSceneTouchEvent(pTouchEvent);
				}
			}
		});
		return true;
	}

	protected void onUpdate(final float pSecondsElapsed) {
		mUpdateThreadRunnableHandler.onUpdate(pSecondsElapsed);
		if (mScene != null) {
			mScene.onUpdate(pSecondsElapsed);
		}
		getCamera().onUpdate(pSecondsElapsed);
		if (mScene != null) {
			mScene.onDraw(GL, getCamera());
		}
	}
}
