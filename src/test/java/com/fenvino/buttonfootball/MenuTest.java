/*
 * Robolectric tests of the menu: Play opens the match at kick-off, the Difficulty button cycles
 * and stores the level, and Back asks before quitting.
 */
package com.fenvino.buttonfootball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	public void playOpensMatchAtKickOff() {
		final MenuActivity pActivity = Driver.startMenu();
		// Taps the Play button, which is centred 50 units above the middle.
		Driver.tap(pActivity, MenuActivity.CAMERA_WIDTH / 2, MenuActivity.CAMERA_HEIGHT / 2 - 50);
		assertSame(pActivity.getScene(), pActivity.getEngine().getScene());
		// Five formation pieces for each of the two sides.
		assertEquals(10, pActivity.mPlayers.size());
		assertEquals(0, pActivity.getCurrentStep());
		// The ball starts at the centre of the 1800-wide field.
		assertEquals(900, pActivity.mBall.getCenterX(), 0.1f);
		assertTrue(pActivity.mWhistleButton.isVisible());
	}

	@Test
	public void difficultyStepsStoresAndSaysTheLevel() {
		final MenuActivity pActivity = Driver.startMenu();
		// With no level stored, the default Easy steps to Normal first; four taps go on through
		// Hard and Easy and wrap back to Normal.
		for (final String pName : new String[] { "Normal", "Hard", "Easy", "Normal" }) {
			Driver.tap(pActivity, MenuActivity.CAMERA_WIDTH / 2, MenuActivity.CAMERA_HEIGHT / 2 + 50);
			final Toast pToast = ShadowToast.getLatestToast();
			assertEquals(pName, ((TextView) pToast.getView().findViewById(R.id.text)).getText().toString());
			assertEquals(Gravity.TOP, pToast.getGravity());
		}
		// A new MenuActivity reads the last level, so the choice outlives the activity. A key that
		// was never stored returns the default given.
		assertEquals(AiPlayer.DIFF_NORMAL, Driver.startMenu().getSettingsInt(GameActivity.SETTINGS_DIFFICULTY, AiPlayer.DIFF_EASY));
		assertEquals(5, pActivity.getSettingsInt("never stored", 5));
	}

	@Test
	public void backAsksBeforeQuitting() {
		final MenuActivity pActivity = Driver.startMenu();
		pActivity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog pDialog = ShadowAlertDialog.getLatestAlertDialog();
		// Cancelling can't dismiss the dialog; only its buttons close it.
		assertFalse(shadowOf(pDialog).isCancelable());
		// The negative button closes the dialog and keeps the activity running.
		pDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Driver.idle(0.05f);
		assertFalse(pDialog.isShowing());
		assertFalse(pActivity.isFinishing());

		pActivity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		pDialog = ShadowAlertDialog.getLatestAlertDialog();
		// The positive button finishes the activity and starts a VIEW intent; the test checks only
		// that the intent's data contains the given text.
		pDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Driver.idle(0.05f);
		assertTrue(pActivity.isFinishing());
		final Intent pIntent = shadowOf(pActivity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, pIntent.getAction());
		assertTrue(pIntent.getDataString().contains("show_app_wall"));
	}
}
