package com.fenvino.buttonfootball;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.robolectric.Robolectric;

/**
 * Drives the app in tests: starts MenuActivity up to its menu, touches at scene coordinates
 * through the engine's view, and runs the engine's clock.
 */
class Driver {

	static MenuActivity startMenu() {
		final MenuActivity pActivity = Robolectric.buildActivity(MenuActivity.class).setup().get();
		idle(0.1f);
		return pActivity;
	}

	static void idle(final float pSeconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (pSeconds * 1000)));
	}

	/**
	 * Touches at scene coordinates, as the camera shows them now, then runs one frame.
	 */
	static void touch(final MenuActivity pActivity, final int pAction, final float pX, final float pY) {
		final View pView = ((android.view.ViewGroup) pActivity.findViewById(android.R.id.content)).getChildAt(0);
		pView.dispatchTouchEvent(MotionEvent.obtain(0, 0, pAction,
				(pX - pActivity.mCamera.getMinX()) * pView.getWidth() / pActivity.mCamera.getWidth(),
				(pY - pActivity.mCamera.getMinY()) * pView.getHeight() / pActivity.mCamera.getHeight(), 0));
		idle(0.05f);
	}

	static void tap(final MenuActivity pActivity, final float pX, final float pY) {
		touch(pActivity, MotionEvent.ACTION_DOWN, pX, pY);
		touch(pActivity, MotionEvent.ACTION_UP, pX, pY);
	}
}
