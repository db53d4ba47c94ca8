package com.fenvino.buttonfootball;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import java.time.Duration;

import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the program the way Android does: the manifest's launcher, then each activity that it
 * starts, driven by the engine's clock. It prints which activity and scene show. Run it with
 * mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		Intent pIntent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		for (int i = 0; i < 2 && pIntent != null; i++) {
			final BaseGameActivity pActivity = (BaseGameActivity) Robolectric
					.buildActivity(Class.forName(pIntent.getComponent().getClassName()).asSubclass(Activity.class), pIntent).setup().get();
			show(pActivity);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
			show(pActivity);
			pIntent = shadowOf(pActivity).getNextStartedActivity();
		}
	}

	private static void show(final BaseGameActivity pActivity) {
		Log.i("Start", pActivity.getClass().getSimpleName() + (pActivity.isFinishing() ? " (finished)" : "") + " shows "
				+ pActivity.getEngine().getScene().getClass().getSimpleName());
	}
}
