/*
 * Robolectric tests of the app's start: the splash hands over to MenuActivity after five seconds,
 * MenuActivity shows its loading scene and then the menu, and the boot receiver answers the boot
 * broadcast. Driver.idle advances the main looper's clock, so every timing check is exact.
 */
package com.fenvino.buttonfootball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.fenvino.buttonfootball.scenes.LoadingScene;
import com.fenvino.buttonfootball.scenes.MenuScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void splashShowsFiveSecondsThenStartsMenu() {
		final Splash pSplash = Robolectric.buildActivity(Splash.class).setup().get();
		// The 4.9 and 0.2 second steps straddle the five-second mark, so the splash must not be
		// finishing at 4.9 s and must be finishing by 5.1 s.
		Driver.idle(4.9f);
		assertFalse(pSplash.isFinishing());
		Driver.idle(0.2f);
		assertTrue(pSplash.isFinishing());
		assertEquals(MenuActivity.class.getName(), shadowOf(pSplash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	@Config(qualifiers = "w1280dp-h720dp")
	public void menuActivitySizesCameraAndShowsLoadingThenMenu() {
		final MenuActivity pActivity = Robolectric.buildActivity(MenuActivity.class).setup().get();
		// The camera width is expected for the w1280dp-h720dp screen qualifier set above.
		assertEquals(853, MenuActivity.CAMERA_WIDTH);
		assertEquals(853, pActivity.mCamera.getWidth(), 0);
		assertTrue(pActivity.getEngine().getScene() instanceof LoadingScene);
		// One 0.05 s step is enough to get from LoadingScene to MenuScene.
		Driver.idle(0.05f);
		assertTrue(pActivity.getEngine().getScene() instanceof MenuScene);
	}

	@Test
	public void bootReceiverTakesBootCompleted() {
		final Intent pIntent = new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(RuntimeEnvironment.getApplication().getPackageName());
		final PackageManager pPackageManager = RuntimeEnvironment.getApplication().getPackageManager();
		// The intent is limited to the app's package, so only its own receivers match; onReceive
		// is then required only not to throw.
		assertEquals(BootReceiver.class.getName(), pPackageManager.queryBroadcastReceivers(pIntent, 0).get(0).activityInfo.name);
		new BootReceiver().onReceive(RuntimeEnvironment.getApplication(), pIntent);
	}
}
