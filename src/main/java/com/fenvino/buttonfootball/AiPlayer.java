/*
 * Runs the computer-controlled side: step() waits 2 s and then kicks or moves depending on the
 * game step current at call time, move() repositions the own player nearest the ball and schedules
 * a kick 3 s later, and kick() picks a kicker and an aim point, draws the aim line and hands the
 * kick to the activity after a random 1.5–3 s delay. Pending actions live as timer handlers on the
 * scene, and mLastHandler keeps the latest one so cancel() can remove it. mMovedPlayer carries the
 * player moved by move() into the following kick(), which clears it.
 */
package com.fenvino.buttonfootball;

import java.util.ArrayList;

import org.anddev.andengine.collision.LineCollisionChecker;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.primitive.Line;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.util.Debug;
import org.anddev.andengine.util.MathUtils;

public class AiPlayer {
	/**
	 * mDifficult stays DIFF_EASY unless the two-argument constructor sets it.
	 */
	public static int DIFF_EASY=1, DIFF_NORMAL=2, DIFF_HARD=3;
	public int mDifficult = DIFF_EASY;
	GameActivity mGameActivity;
	/**
	 * Each scheduling method overwrites this, so cancel() can only unregister the most recently
	 * registered timer.
	 */
	private TimerHandler mLastHandler;

	public AiPlayer(GameActivity pGameActivity) {
		mGameActivity = pGameActivity;
		
	}

	public AiPlayer(GameActivity pGameActivity, int pDifficult) {
		mGameActivity = pGameActivity;
		mDifficult = pDifficult;
	}

	/**
	 * Aims a quarter gate height past the opponent's goal line, the right line when the AI is the
	 * left player, at a height that is half the display height shifted by a random integer from -3
	 * to 3 quarter gate heights.
	 */
	public float[] getGoalPosition() {
		float pRet[] = new float[2];
		pRet[1] = GameActivity.DISPLAY_HEIGHT / 2
				+ MathUtils.random(-3, 3) * mGameActivity.getGateHeight() / 4f;
		if (GameActivity.AI_PLAYER == mGameActivity.leftPlayer) {
			pRet[0] = GameActivity.GOAL_LINE_RIGHT + mGameActivity.getGateHeight() / 4f;
		} else {
			pRet[0] = GameActivity.GOAL_LINE_LEFT - mGameActivity.getGateHeight() / 4f;
		}
		return pRet;
	}

	public void step() {
		// Drops any pending AI timer first so two scheduled actions cannot both fire.
		cancel();
		mGameActivity.restoreCollBody();
		final int pCurrentStep = mGameActivity.getCurrentStep();
		Scene pScene = mGameActivity.getScene();
		mLastHandler = new TimerHandler(2, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// React to the game step that was current when the timer started
				switch (pCurrentStep) {
				case 0:
				case 1:
				case 6:
				case 7:
					kick();
					break;
				case 9:
					move();
					break;
				default:
					break;
				}

			}

		});
		pScene.registerUpdateHandler(mLastHandler);
	}

	/**
	 * Places the own player nearest the ball at a point 80 px along x and 50 or 80 px along y from
	 * the ball, the y offset pointing away from y = 600, then schedules a kick with that player.
	 */
	public void move() {
		Scene pScene = mGameActivity.getScene();
		mMovedPlayer = getClosestPlayer();
		float pW = mMovedPlayer.getWidth();
		float pX = mGameActivity.mBall.getCenterX(), pY = mGameActivity.mBall
				.getCenterY();
		Debug.d("LastStep:"+mGameActivity.getLastStep());
		if(mGameActivity.getLastStep() == 3) {
			Debug.d("AI szöglet");
			pX += GameActivity.AI_PLAYER == mGameActivity.leftPlayer ? 80 : -80;
			pY += (pY > 600) ? 80 : -80;
		} else {
		pX += GameActivity.AI_PLAYER == mGameActivity.leftPlayer ? -80 : 80;
		pY += pY > 600 ? 50 : -50;
		}
		// If the spot is taken, each coordinate is nudged 10 px away from zero, at most seven
		// times, and the last spot is used even if still not free.
		int pCount = 0;
		while (!mGameActivity.isFreePlace(pX, pY, mMovedPlayer)) {
			pX += 10 * (pX < 0 ? -1 : 1);
			pY += 10 * (pY < 0 ? -1 : 1);
			if (pCount > 5) {
				break;
			}
			pCount++;
		}

		// moveSprite takes the top-left corner, so half the width is subtracted on both axes.
		mGameActivity.moveSprite(mMovedPlayer, pX - pW / 2, pY - pW / 2);
		mLastHandler = new TimerHandler(3, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				kick();
			}
		});
		pScene.registerUpdateHandler(mLastHandler);

	}

	/**
	 * Set by move() and read by the next kick(), which clears it at the end.
	 */
	private Player mMovedPlayer;

	/**
	 * Kicker choice runs in order: a player with an unblocked line to the ball (shot at goal),
	 * else the nearest player behind the ball (target is the ball centre), else the moved or
	 * nearest player.
	 */
	private void kick() {

		Player pPlayer = null;
		float pTargetPoint[] = new float[2];
		float pBallCenter[] = mGameActivity.mBall.getSceneCenterCoordinates()
				.clone();
		float pGoalPosition[] = getGoalPosition();
		if (mMovedPlayer == null) {
			pPlayer = getPlayerToGate();
			if (pPlayer != null) {

				// Up to five random goal points are tried; if none is clear, the last one drawn is
				// still used.
				for (int pTry = 0; pTry < 5; pTry++) {
					pGoalPosition = getGoalPosition();
					if (isClear(pGoalPosition[0], pGoalPosition[1],
							mGameActivity.mBall.getCenterX(),
							mGameActivity.mBall.getCenterY(), pPlayer)) {
						break;
					}
				}

				float dX = pBallCenter[0] - pGoalPosition[0];
				float dY = pBallCenter[1] - pGoalPosition[1];
				double d = Math.sqrt(dX * dX + dY * dY);

				// ratio is below 1, so the target lies beyond the ball from the goal by half a
				// player plus half a ball width: with d = 300, player width 40 and ball width 20,
				// ratio = 300/330 and the target is 330 from the goal, 30 past the ball centre.
				float ratio = (float) (d / (pPlayer.getWidth() / 2 + d + mGameActivity.mBall
						.getWidth() / 2));

				pTargetPoint[0] = pGoalPosition[0] + dX / ratio;
				pTargetPoint[1] = pGoalPosition[1] + dY / ratio;

			} else {
				pPlayer = getPlayerToPass();
				pTargetPoint = pBallCenter;
				pGoalPosition = getGoalPosition();
			}
		}
		if (pPlayer == null) {
			if (mMovedPlayer != null) {
				pPlayer = mMovedPlayer;
			} else {
				pPlayer = getClosestPlayer();
			}
			pTargetPoint = pBallCenter;
			pGoalPosition = getGoalPosition();
			// When the kicker is not behind the ball, the goal x is moved four player widths
			// toward the AI's own side, which only lengthens pBGD and so raises the speed below.
			if (GameActivity.AI_PLAYER == mGameActivity.leftPlayer) {
				if (pPlayer.getCenterX() + pPlayer.getWidth() / 4f > mGameActivity.mBall
						.getCenterX()) {
					pGoalPosition[0] -= 4f * pPlayer.getWidth();
				}
			} else {
				if (pPlayer.getCenterX() - pPlayer.getWidth() / 4f < mGameActivity.mBall
						.getCenterX()) {
					pGoalPosition[0] += 4f * pPlayer.getWidth();
				}
			}
		}
		float pPBX = pPlayer.getCenterX() - mGameActivity.mBall.getCenterX();
		float pPBY = pPlayer.getCenterY() - mGameActivity.mBall.getCenterY();
		float pPBD = (float) Math.sqrt(pPBX * pPBX + pPBY * pPBY);
		float pPTX = pPlayer.getCenterX() - pTargetPoint[0];
		float pPTY = pPlayer.getCenterY() - pTargetPoint[1];

		float pBGX = mGameActivity.mBall.getCenterX() - pGoalPosition[0];
		float pBGY = mGameActivity.mBall.getCenterY() - pGoalPosition[1];
		float pBGD = (float) Math.sqrt(pBGX * pBGX + pBGY * pBGY);

		// Speed grows with ball-to-goal over player-to-ball distance and is then scaled by 1.1
		// steps until the pull length pPBD * speed lies in 20–550: for pPBD = 100 and pBGD = 400,
		// speed 10 gives 1000, and seven divisions bring it to about 5.13, a pull of about 513.
		float speed = 2.5f;
		speed *= pBGD / pPBD; // Távolság

		while (pPBD * speed > 550) {
			speed /= 1.1f;
		}
		while (pPBD * speed < 20) {
			speed *= 1.1f;
		}

		// The kick point lies on the far side of the player from the target, the target-to-player
		// vector stretched by speed.
		final float pX = pPlayer.getCenterX() + pPTX * speed;
		final float pY = pPlayer.getCenterY() + pPTY * speed;

		final Player pPlayerToStep = pPlayer;
		mGameActivity.mCamera.setChaseShape(pPlayerToStep);
		// readyToKick() is only called while the whistle button is visible.
		if(mGameActivity.mWhistleButton.isVisible())
			mGameActivity.readyToKick();
		mGameActivity.drawLine(pPlayerToStep.getCenterX(),
				pPlayerToStep.getCenterY(), pX, pY);

		Scene pScene = mGameActivity.getScene();
		mLastHandler = new TimerHandler(MathUtils.random(1.5f, 3f),
				new ITimerCallback() {
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						mGameActivity.kick(pPlayerToStep, pX, pY);

					}

				});
		pScene.registerUpdateHandler(mLastHandler);

		// Cleared so the next kick() chooses its kicker afresh.
		mMovedPlayer = null;
	}

	/**
	 * False if the line from the goal point (x1, y1) to the ball (x2, y2) crosses either diagonal
	 * of another player's box grown by half the ball width. The Line override reports only
	 * line-to-line intersections and false for any other shape.
	 */
	private boolean isClear(final float x1, final float y1, final float x2,
			final float y2, final Player pSelfPlayer) {
		final Line pLine = new Line(x1, y1, x2, y2, pSelfPlayer.getWidth()) {

			@Override
			public boolean collidesWith(IShape pOtherShape) {
				boolean checkLineCollision = false;
				if (pOtherShape instanceof Line) {
					final Line otherLine = (Line) pOtherShape;
					/* Check if both lines are collide. */
					checkLineCollision = LineCollisionChecker
							.checkLineCollision(this.mX, this.mY, this.mX2,
									this.mY2, otherLine.getX1(),
									otherLine.getY1(), otherLine.getX2(),
									otherLine.getY2());
				}
				return checkLineCollision;
			}

		};
		final float pHalfBallWidth = mGameActivity.mBall.getWidth() / 2;
		// mPlayers holds the players checked as obstacles; only the kicker itself is skipped.
		for (Sprite pSprite : mGameActivity.mPlayers) {
			if (pSprite == pSelfPlayer) {
				continue;
			}
			final Line pSL1 = new Line(pSprite.getX() - pHalfBallWidth,
					pSprite.getY() - pHalfBallWidth, pSprite.getX()
							+ pSprite.getWidth() + pHalfBallWidth,
					pSprite.getY() + pSprite.getHeight() + pHalfBallWidth);

			final Line pSL2 = new Line(pSprite.getX() - pHalfBallWidth,
					pSprite.getY() + pSprite.getHeight() + pHalfBallWidth,
					pSprite.getX() + pSprite.getWidth() + pHalfBallWidth,
					pSprite.getY() - pHalfBallWidth);

			if (pLine.collidesWith(pSL1) || pLine.collidesWith(pSL2)) {
				return false;

			}
		}
		return true;
	}

	/**
	 * Returns the nearest own player (squared distance) that is more than a quarter width behind
	 * the ball in the attacking direction and whose line to the ball misses every other player's
	 * box grown by half the player width; null if none qualifies.
	 */
	private Player getPlayerToGate() {

		Player pPlayer = null;

		ArrayList<Player> pSelfPlayers = getSelfPlayers();
		float pMinD = 0F;
		for (Player pSelfPlayer : pSelfPlayers) {
			final float pHalfPlayerWidth = pSelfPlayer.getWidth() / 2;
			float dX = pSelfPlayer.getCenterX() - mGameActivity.mBall.getCenterX();
			float dY = pSelfPlayer.getCenterY() - mGameActivity.mBall.getCenterY();
			float d = dX * dX + dY * dY;

			if (GameActivity.AI_PLAYER == mGameActivity.leftPlayer) {
				if (pSelfPlayer.getCenterX() + pSelfPlayer.getWidth() / 4f > mGameActivity.mBall
						.getCenterX()) {
					continue;
				}
			} else {
				if (pSelfPlayer.getCenterX() - pSelfPlayer.getWidth() / 4f < mGameActivity.mBall
						.getCenterX()) {
					continue;
				}
			}

			final Line pLine = new Line(pSelfPlayer.getCenterX(),
					pSelfPlayer.getCenterY(), mGameActivity.mBall.getCenterX(),
					mGameActivity.mBall.getCenterY(), pSelfPlayer.getWidth()) {

				@Override
				public boolean collidesWith(IShape pOtherShape) {
					boolean checkLineCollision = false;
					if (pOtherShape instanceof Line) {
						final Line otherLine = (Line) pOtherShape;
						/* Check if both lines are collide. */
						checkLineCollision = LineCollisionChecker
								.checkLineCollision(this.mX, this.mY,
										this.mX2, this.mY2,
										otherLine.getX1(), otherLine.getY1(),
										otherLine.getX2(), otherLine.getY2());
					}
					return checkLineCollision;
				}

			};

			boolean pColl = false;
			for (Sprite pSprite : mGameActivity.mPlayers) {
				if (pSprite == pSelfPlayer) {
					Debug.d("Kihagyott játékos");
					continue;
				}
				final Line pSL1 = new Line(pSprite.getX() - pHalfPlayerWidth,
						pSprite.getY() - pHalfPlayerWidth, pSprite.getX()
								+ pSprite.getWidth() + pHalfPlayerWidth,
						pSprite.getY() + pSprite.getHeight() + pHalfPlayerWidth);

				final Line pSL2 = new Line(pSprite.getX() - pHalfPlayerWidth,
						pSprite.getY() + pSprite.getHeight() + pHalfPlayerWidth,
						pSprite.getX() + pSprite.getWidth() + pHalfPlayerWidth,
						pSprite.getY() - pHalfPlayerWidth);

				if (pLine.collidesWith(pSL1) || pLine.collidesWith(pSL2)) {
					pColl = true;
					break;
				}
			}
			if (!pColl) {
				if (pMinD == 0F || d < pMinD) {
					pMinD = d;
					pPlayer = pSelfPlayer;
					}
			}
		}
		return pPlayer;
	}

	/**
	 * Like getPlayerToGate but requires a full width behind the ball and ignores blocking players.
	 */
	private Player getPlayerToPass() {

		Player pPlayer = null;

		ArrayList<Player> pSelfPlayers = getSelfPlayers();
		float pMinD = 0F;
		for (Player pSelfPlayer : pSelfPlayers) {
			if (GameActivity.AI_PLAYER == mGameActivity.leftPlayer) {
				if (pSelfPlayer.getCenterX() + pSelfPlayer.getWidth() > mGameActivity.mBall
						.getCenterX()) {
					continue;
				}
			} else {
				if (pSelfPlayer.getCenterX() - pSelfPlayer.getWidth() < mGameActivity.mBall
						.getCenterX()) {
					continue;
				}
			}

			float dX = pSelfPlayer.getCenterX() - mGameActivity.mBall.getCenterX();
			float dY = pSelfPlayer.getCenterY() - mGameActivity.mBall.getCenterY();
			float d = dX * dX + dY * dY;
			if (pMinD==0F || d < pMinD) {
				pMinD = d;
				pPlayer = pSelfPlayer;
			}

		}
		return pPlayer;
	}

	/**
	 * Nearest own player to the ball by squared distance, ignoring position; null only for an
	 * empty team.
	 */
	private Player getClosestPlayer() {

		Player pPlayer = null;

		ArrayList<Player> pSelfPlayers = getSelfPlayers();
		float pMinD = 0F;
		for (Player pSelfPlayer : pSelfPlayers) {

			float dX = pSelfPlayer.getCenterX() - mGameActivity.mBall.getCenterX();
			float dY = pSelfPlayer.getCenterY() - mGameActivity.mBall.getCenterY();
			float d = dX * dX + dY * dY;
			if (pMinD==0F || d < pMinD) {
				pMinD = d;
				pPlayer = pSelfPlayer;
			}

		}
		return pPlayer;
	}

	/**
	 * The AI's team is mPlayers1 when AI_PLAYER equals MenuActivity.PLAYER1, otherwise mPlayers2.
	 */
	public ArrayList<Player> getSelfPlayers() {
		return (GameActivity.AI_PLAYER == MenuActivity.PLAYER1 ? mGameActivity.mPlayers1
				: mGameActivity.mPlayers2);
	}

	/**
	 * mLastHandler is not cleared, so repeated calls unregister the same handler again.
	 */
	public void cancel() {

		if (mLastHandler != null) {
			Scene pScene = mGameActivity.getScene();
			pScene.unregisterUpdateHandler(mLastHandler);
		}
	}
}
