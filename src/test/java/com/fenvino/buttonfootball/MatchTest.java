/*
 * Robolectric tests of a match against the AI, each starting from the kick-off that the Play tap
 * opens. The helpers script a human kick, move the ball to a chosen spot, and run the clock until
 * the step changes. This lets each branch of gameRulesCheck be reached in a few frames, after
 * which the tests read the step, the ball's place, the whistle and the toasts.
 */
package com.fenvino.buttonfootball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import javax.microedition.khronos.opengles.GL10;
import android.widget.TextView;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MatchTest {
	private MenuActivity mActivity;

	@Before
	public void startMatch() {
		mActivity = Driver.startMenu();
		// Play is centred 50 units above the camera's middle, so this taps its centre.
		Driver.tap(mActivity, MenuActivity.CAMERA_WIDTH / 2, MenuActivity.CAMERA_HEIGHT / 2 - 50);
	}

	/**
	 * The human taps the whistle, then drags back 100 units from its piece in front of the ball and
	 * lets go.
	 */
	private Player humanKick() {
		// Index 4 is the last formation piece, centred at (830, 600), just left of the ball at
		// (900, 600). Dragging 100 units back to the left gives it 100 × 0.1 = 10 m/s to the
		// right, into the ball. The whistle tap comes first because a drag only aims once the
		// whistle is hidden.
		final Player pPlayer = mActivity.mPlayers1.get(4);
		Driver.tap(mActivity, mActivity.mWhistleButton.getX() + 10, mActivity.mWhistleButton.getY() + 10);
		Driver.touch(mActivity, MotionEvent.ACTION_DOWN, pPlayer.getCenterX(), pPlayer.getCenterY());
		Driver.touch(mActivity, MotionEvent.ACTION_MOVE, pPlayer.getCenterX() - 100, pPlayer.getCenterY());
		Driver.touch(mActivity, MotionEvent.ACTION_UP, pPlayer.getCenterX() - 100, pPlayer.getCenterY());
		return pPlayer;
	}

	/**
	 * Puts the rolling ball's centre on (pX, pY), as if it had rolled there.
	 */
	private void ballTo(final float pX, final float pY) {
		// Box2D works in metres, so the pixel spot is divided by the ratio. The 0.1 s idle lets
		// the sprite follow and lets gameRulesCheck judge the ball while the step is still 2.
		mActivity.mBall.getBody().setTransform(pX / PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT, pY / PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT, 0);
		Driver.idle(0.1f);
	}

	private void idleWhile(final int pStep) {
		// The wait is capped at 30 simulated seconds, so a stuck step fails at the assertion after
		// it instead of hanging.
		for (int i = 0; i < 30 && mActivity.getCurrentStep() == pStep; i++) {
			Driver.idle(1);
		}
	}

	@Test
	public void pieceDrawsItsReflectionUnturnedAndItsLabelCentred() {
		final Player pPlayer = mActivity.mPlayers2.get(0);
		pPlayer.setRotation(30);
		final ArrayList<Object> pRotations = new ArrayList<Object>();
		final ArrayList<String> pTranslations = new ArrayList<String>();
		// The GL10 proxy records only the glRotatef angles and the x,y of glTranslatef, and
		// returns null for every call.
		pPlayer.onDraw((GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class }, (pProxy, pMethod, pArgs) -> {
			if (pMethod.getName().equals("glRotatef")) {
				pRotations.add(pArgs[0]);
			} else if (pMethod.getName().equals("glTranslatef")) {
				pTranslations.add(pArgs[0] + "," + pArgs[1]);
			}
			return null;
		}), mActivity.mCamera);
		// The piece turns, its reflection turns back, and the label is drawn unturned about the piece's centre.
		assertEquals(Arrays.asList(30f, -30f, 0f), pRotations);
		assertEquals(pPlayer.getCenterX() + "," + pPlayer.getCenterY(), pTranslations.get(pTranslations.size() - 2));
	}

	@Test
	public void humanKickRollsAndPassesTurnToAiThatKicks() {
		final float pStartX = humanKick().getCenterX();
		assertEquals(2, mActivity.getCurrentStep());
		Driver.idle(0.5f);
		assertTrue(mActivity.mPlayers1.get(4).getCenterX() > pStartX + 10);
		assertTrue(mActivity.mBall.isMove());

		idleWhile(2);
		// Once everything rests, step 1 passes the turn from the human to the AI.
		assertEquals(1, mActivity.getCurrentStep());
		assertFalse(mActivity.mBall.isMove());
		final Player pOwn = mActivity.mPlayers1.get(3);
		Driver.touch(mActivity, MotionEvent.ACTION_DOWN, pOwn.getCenterX(), pOwn.getCenterY());
		Driver.touch(mActivity, MotionEvent.ACTION_UP, pOwn.getCenterX() - 100, pOwn.getCenterY());
		// The human's touches are ignored on the AI's turn, so the step stays 1.
		assertEquals("the turn is the AI's", 1, mActivity.getCurrentStep());

		idleWhile(1);
		assertEquals(2, mActivity.getCurrentStep());
		boolean pAiMoved = false;
		for (final Player pPlayer : mActivity.mPlayers2) {
			// A piece counts as moved when its summed x and y distance from its base is more than
			// 1 unit.
			pAiMoved |= Math.abs(pPlayer.getX() - pPlayer.getBaseX()) + Math.abs(pPlayer.getY() - pPlayer.getBaseY()) > 1;
		}
		assertTrue(pAiMoved);
	}

	@Test
	public void aiShotIsBlockedOnlyByAPieceBetweenBallAndGoalPoint() throws Exception {
		final Method pIsClear = AiPlayer.class.getDeclaredMethod("isClear", float.class, float.class, float.class, float.class, Player.class);
		pIsClear.setAccessible(true);
		final AiPlayer pAi = new AiPlayer(mActivity);
		// Along the human's middle pieces it is blocked; from low on the left, below its goalie, it is clear.
		assertEquals(false, pIsClear.invoke(pAi, 105f, 600f, 900f, 600f, mActivity.mPlayers2.get(4)));
		assertEquals(true, pIsClear.invoke(pAi, 105f, 750f, 300f, 1000f, mActivity.mPlayers2.get(4)));
	}

	@Test
	public void goalScoresAndConcedingAiKicksOff() {
		humanKick();
		// x 1660 is past the right goal line at 1645, and y 620 is 20 from the middle, inside the
		// 100 half-gate. So the AI, which defends that goal, concedes and gets the kick-off.
		ballTo(1660, 620);
		assertEquals("GOAL! YOU 1 : 0 CPU", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString());
		assertEquals(0, mActivity.getCurrentStep());
		assertEquals(900, mActivity.mBall.getCenterX(), 0.1f);
		assertEquals(mActivity.mPlayers1.get(4).getBaseX(), mActivity.mPlayers1.get(4).getX(), 0.1f);
		assertTrue(mActivity.mWhistleButton.isVisible());

		idleWhile(0);
		assertEquals(2, mActivity.getCurrentStep());
		assertEquals(0, mActivity.getLastStep());
		assertFalse(mActivity.mWhistleButton.isVisible());
	}

	@Test
	public void throwInAndCornerGoToPlacingWhereAiPlacesAPieceAndKicks() {
		humanKick();
		// y 90 is above the top side line at 100. The ball is put back on the line, the AI gets a
		// throw-in (5), and the next update turns that into placing (9).
		ballTo(1000, 90);
		assertEquals(9, mActivity.getCurrentStep());
		assertEquals(5, mActivity.getLastStep());
		assertEquals(100, mActivity.mBall.getCenterY(), 0.1f);
		assertEquals(1000, mActivity.mBall.getCenterX(), 1);

		// The AI places its nearest piece beside the ball, then kicks.
		Driver.idle(2.5f);
		boolean pPlaced = false;
		for (final Player pPlayer : mActivity.mPlayers2) {
			pPlaced |= Math.hypot(pPlayer.getCenterX() - 1000, pPlayer.getCenterY() - 100) < 150;
		}
		assertTrue(pPlaced);
		idleWhile(9);
		assertEquals(2, mActivity.getCurrentStep());

		// The human's own kick over its own goal line, beside the goal, gives the AI a corner.
		startMatch();
		humanKick();
		// x 140 is behind the left goal line and y 1050 is outside the gate. The human kicked last
		// and defends that goal, so the AI gets a corner from (155, 1100).
		ballTo(140, 1050);
		assertEquals(9, mActivity.getCurrentStep());
		assertEquals(3, mActivity.getLastStep());
		assertEquals(155, mActivity.mBall.getCenterX(), 0.1f);
		assertEquals(1100, mActivity.mBall.getCenterY(), 0.1f);
	}

	@Test
	public void goalKickGoesToTheDefendingSide() {
		humanKick();
		// y 300 misses the gate, and the human kicked the ball over the AI's line, so the AI gets
		// a goal kick 100 units inside that line, at x 1545.
		ballTo(1660, 300);
		assertEquals(6, mActivity.getCurrentStep());
		assertEquals(1545, mActivity.mBall.getCenterX(), 0.1f);
		assertEquals(600, mActivity.mBall.getCenterY(), 0.1f);
		assertTrue(mActivity.mWhistleButton.isVisible());
		idleWhile(6);
		assertEquals("the AI takes the goal kick", 2, mActivity.getCurrentStep());
	}
}
