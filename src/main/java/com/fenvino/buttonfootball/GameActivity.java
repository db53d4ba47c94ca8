package com.fenvino.buttonfootball;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.KeyEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.fenvino.buttonfootball.scenes.GameScene;

import java.util.ArrayList;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.primitive.Line;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.Scene.IOnSceneTouchListener;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.StrokeFont;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * The match against the computer on a 1800x1200 field: pieces and ball with Box2D bodies, the
 * human's drag-and-release kicks, the turns and the rules. Steps: 0 kick-off, 1 open play, 2
 * rolling, 3 corner, 5 throw-in, 6 goal kick, 9 placing.
 */
public abstract class GameActivity extends BaseGameActivity implements IOnSceneTouchListener {

	public static final int DISPLAY_WIDTH = 1800;
	public static final int DISPLAY_HEIGHT = 1200;
	public static final int AI_PLAYER = MenuActivity.PLAYER2;
	public static final String SETTINGS_DIFFICULTY = "difficulty";

	static final float GOAL_LINE_LEFT = 155, GOAL_LINE_RIGHT = 1645;
	private static final float SIDE_LINE_TOP = 100, SIDE_LINE_BOTTOM = 1100;
	private static final int GATE_HEIGHT = 200;
	private static final float PIECE_SIZE = 60, BALL_SIZE = 30;
	/** Metres per second of piece speed for each unit of drag */
	private static final float KICK_SPEED = 0.1f;
	/**
	 * Piece centres of the side that defends the left goal, the goaltender first; the other side is
	 * mirrored.
	 */
	private static final float[][] FORMATION = { { 190, 600 }, { 420, 380 }, { 420, 820 }, { 640, 600 }, { 830, 600 } };
	private static final String[] TEAM_NAMES = { "", "YOU", "CPU" };

	public int leftPlayer = MenuActivity.PLAYER1;
	public Camera mCamera;
	public Ball mBall;
	public Sprite mWhistleButton;
	public ArrayList<Player> mPlayers = new ArrayList<Player>();
	public ArrayList<Player> mPlayers1 = new ArrayList<Player>();
	public ArrayList<Player> mPlayers2 = new ArrayList<Player>();
	/** Set by MenuActivity.onLoadScene, shown on the first engine update after the resume */
	protected GameScene mMenuScene;
	private final ArrayList<Body> mBodies = new ArrayList<Body>();
	private final int[] mScore = new int[3];
	private Scene mScene;
	private MaxStepPhysicsWorld mPhysicsWorld;
	private AiPlayer mAiPlayer;
	private Line mLine;
	private int mCurrentStep, mLastStep, mTurn, mLastKicker;
	private Player mTouchedPlayer;
	private boolean mPlaced;

	public abstract void confirmQuit();

	public abstract void showToast(final String message);

	public abstract int getSettingsInt(final String pKey, final int pDefault);

	@Override
	public void onGameResumed() {
		if (mMenuScene != null) {
			final GameScene pMenuScene = mMenuScene;
			mMenuScene = null;
			mEngine.runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					pMenuScene.LoadScene();
					mEngine.setScene(pMenuScene);
				}
			});
		}
	}

	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		if (pKeyCode == KeyEvent.KEYCODE_BACK) {
			confirmQuit();
			return true;
		}
		return super.onKeyDown(pKeyCode, pEvent);
	}

	/**
	 * Builds the match scene, sets it on the engine and gives the kick-off to the human.
	 */
	public void startGame() {
		// Field, goal and whistle in the top band of the texture, the pieces and the ball from y=128.
		final Texture pTexture = new Texture(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final Texture pFontTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final TextureRegion pGoalTextureRegion = TextureRegionFactory.createFromAsset(pTexture, this, "goal.png", 160, 0);
		final TextureRegion[] pPlayerTextureRegions = { null, TextureRegionFactory.createFromAsset(pTexture, this, "player1.png", 0, 128),
				TextureRegionFactory.createFromAsset(pTexture, this, "player2.png", 64, 128) };
		final TextureRegion[] pGoaltenderTextureRegions = { null, TextureRegionFactory.createFromAsset(pTexture, this, "goalie1.png", 128, 128),
				TextureRegionFactory.createFromAsset(pTexture, this, "goalie2.png", 192, 128) };
		Player.sFont = new StrokeFont(pFontTexture, Typeface.DEFAULT_BOLD, 24, true, Color.WHITE, 2, Color.BLACK);
		mEngine.getTextureManager().loadTextures(pTexture, pFontTexture);

		mScene = new Scene(2);
		mScene.getBottomLayer().addEntity(new Sprite(GOAL_LINE_LEFT, SIDE_LINE_TOP, GOAL_LINE_RIGHT - GOAL_LINE_LEFT,
				SIDE_LINE_BOTTOM - SIDE_LINE_TOP, TextureRegionFactory.createFromAsset(pTexture, this, "field.png", 0, 0)));
		mScene.getBottomLayer().addEntity(new Sprite(GOAL_LINE_LEFT - 20, (DISPLAY_HEIGHT - GATE_HEIGHT) / 2, 20, GATE_HEIGHT, pGoalTextureRegion));
		mScene.getBottomLayer().addEntity(new Sprite(GOAL_LINE_RIGHT, (DISPLAY_HEIGHT - GATE_HEIGHT) / 2, 20, GATE_HEIGHT, pGoalTextureRegion));
		mPhysicsWorld = new MaxStepPhysicsWorld(MaxStepPhysicsWorld.STEPSPERSECOND_DEFAULT, new Vector2(0, 0), false);

		for (int pSide = MenuActivity.PLAYER1; pSide <= MenuActivity.PLAYER2; pSide++) {
			for (int i = 0; i < FORMATION.length; i++) {
				final float pX = (pSide == leftPlayer ? FORMATION[i][0] : DISPLAY_WIDTH - FORMATION[i][0]) - PIECE_SIZE / 2;
				final float pY = FORMATION[i][1] - PIECE_SIZE / 2;
				final Player pPlayer = i == 0
						? new Goaltender(pX, pY, PIECE_SIZE, PIECE_SIZE, pGoaltenderTextureRegions[pSide], pSide)
						: new Player(pX, pY, PIECE_SIZE, PIECE_SIZE, pPlayerTextureRegions[pSide], pSide);
				pPlayer.setTeamName(TEAM_NAMES[pSide]);
				(pSide == MenuActivity.PLAYER1 ? mPlayers1 : mPlayers2).add(pPlayer);
				mPlayers.add(pPlayer);
				mBodies.add(createBody(pPlayer, 0.5f));
				mScene.getTopLayer().addEntity(pPlayer);
			}
		}
		mBall = new Ball((DISPLAY_WIDTH - BALL_SIZE) / 2, (DISPLAY_HEIGHT - BALL_SIZE) / 2, BALL_SIZE, BALL_SIZE,
				TextureRegionFactory.createFromAsset(pTexture, this, "ball.png", 256, 128));
		mBall.setBody(createBody(mBall, 0.8f));
		mLine = new Line(0, 0, 0, 0, 3);
		mLine.setVisible(false);
		mWhistleButton = new Sprite(0, 0, TextureRegionFactory.createFromAsset(pTexture, this, "whistle.png", 192, 0));
		mScene.getTopLayer().addEntity(mBall);
		mScene.getTopLayer().addEntity(mLine);
		mScene.getTopLayer().addEntity(mWhistleButton);

		mScene.registerUpdateHandler(mPhysicsWorld);
		mScene.registerUpdateHandler(new GameRules(this));
		mScene.setOnSceneTouchListener(this);
		mAiPlayer = new AiPlayer(this, getSettingsInt(SETTINGS_DIFFICULTY, AiPlayer.DIFF_EASY));
		mEngine.setScene(mScene);
		kickOff(MenuActivity.PLAYER1);
	}

	private Body createBody(final Sprite pSprite, final float pElasticity) {
		final Body pBody = PhysicsFactory.createCircleBody(mPhysicsWorld, pSprite, BodyType.DynamicBody,
				PhysicsFactory.createFixtureDef(1, pElasticity, 0.5f));
		// Damping brings every body to rest after a kick.
		pBody.setLinearDamping(2);
		pBody.setAngularDamping(2);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(pSprite, pBody, true, true));
		return pBody;
	}

	public Scene getScene() {
		return mScene;
	}

	public int getGateHeight() {
		return GATE_HEIGHT;
	}

	public int getCurrentStep() {
		return mCurrentStep;
	}

	public int getLastStep() {
		return mLastStep;
	}

	/**
	 * Called on every update by GameRules. A kick is judged once the ball's centre crosses a line,
	 * or once everything rests.
	 */
	public void gameRulesCheck() {
		if (mCurrentStep == 3 || mCurrentStep == 5) {
			// Corner and throw-in go to placing at once; there the last step tells which.
			setTurn(mTurn, 9);
			return;
		}
		if (mCurrentStep != 2) {
			return;
		}
		final float pX = mBall.getCenterX();
		final float pY = mBall.getCenterY();
		if (pX < GOAL_LINE_LEFT || pX > GOAL_LINE_RIGHT) {
			final int pDefender = pX < GOAL_LINE_LEFT ? leftPlayer : getOpponent(leftPlayer);
			if (Math.abs(pY - DISPLAY_HEIGHT / 2) < GATE_HEIGHT / 2) {
				mScore[getOpponent(pDefender)]++;
				showToast("GOAL! " + TEAM_NAMES[1] + " " + mScore[1] + " : " + mScore[2] + " " + TEAM_NAMES[2]);
				kickOff(pDefender);
			} else if (mLastKicker == pDefender) {
				placeBall(pX < GOAL_LINE_LEFT ? GOAL_LINE_LEFT : GOAL_LINE_RIGHT, pY < DISPLAY_HEIGHT / 2 ? SIDE_LINE_TOP : SIDE_LINE_BOTTOM);
				setTurn(getOpponent(pDefender), 3);
			} else {
				placeBall(pX < GOAL_LINE_LEFT ? GOAL_LINE_LEFT + 100 : GOAL_LINE_RIGHT - 100, DISPLAY_HEIGHT / 2);
				setTurn(pDefender, 6);
			}
		} else if (pY < SIDE_LINE_TOP || pY > SIDE_LINE_BOTTOM) {
			placeBall(pX, pY < SIDE_LINE_TOP ? SIDE_LINE_TOP : SIDE_LINE_BOTTOM);
			setTurn(getOpponent(mLastKicker), 5);
		} else if (!isMoving()) {
			setTurn(getOpponent(mTurn), 1);
		}
	}

	private static int getOpponent(final int pSide) {
		return MenuActivity.PLAYER1 + MenuActivity.PLAYER2 - pSide;
	}

	private boolean isMoving() {
		for (final Body pBody : mBodies) {
			if (pBody.getLinearVelocity().len() > 0.05f) {
				return true;
			}
		}
		return mBall.isMove();
	}

	private void kickOff(final int pSide) {
		for (int i = 0; i < mPlayers.size(); i++) {
			final Player pPlayer = mPlayers.get(i);
			placeBody(pPlayer, mBodies.get(i), pPlayer.getBaseX(), pPlayer.getBaseY());
		}
		placeBall(DISPLAY_WIDTH / 2, DISPLAY_HEIGHT / 2);
		setTurn(pSide, 0);
	}

	/** Stops the pieces and puts the ball's centre on the spot */
	private void placeBall(final float pX, final float pY) {
		for (final Body pBody : mBodies) {
			pBody.setLinearVelocity(0, 0);
		}
		placeBody(mBall, mBall.getBody(), pX - BALL_SIZE / 2, pY - BALL_SIZE / 2);
		mCamera.setChaseShape(mBall);
	}

	private static void placeBody(final Sprite pSprite, final Body pBody, final float pX, final float pY) {
		pSprite.setPosition(pX, pY);
		pBody.setTransform((pX + pSprite.getWidth() / 2) / PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT,
				(pY + pSprite.getHeight() / 2) / PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT, 0);
		pBody.setLinearVelocity(0, 0);
		pBody.setAngularVelocity(0);
	}

	/**
	 * Gives pSide the turn in pStep. Kick-off, goal kick and placing show the whistle; the AI is
	 * started when the turn is its own.
	 */
	private void setTurn(final int pSide, final int pStep) {
		mTurn = pSide;
		mLastStep = mCurrentStep;
		mCurrentStep = pStep;
		mPlaced = false;
		if (pStep == 0 || pStep == 6 || pStep == 9) {
			mWhistleButton.setPosition(mBall.getCenterX() - mWhistleButton.getWidth() / 2, mBall.getCenterY() - 100);
			mWhistleButton.setVisible(true);
		}
		if (pSide == AI_PLAYER && pStep != 3 && pStep != 5) {
			mAiPlayer.step();
		}
	}

	public void readyToKick() {
		mWhistleButton.setVisible(false);
		restoreCollBody();
	}

	public void drawLine(final float pX1, final float pY1, final float pX2, final float pY2) {
		mLine.setPosition(pX1, pY1, pX2, pY2);
		mLine.setVisible(true);
	}

	/** The piece goes from the drag end (pX, pY) through its centre, the faster the longer the drag */
	public void kick(final Player pPlayer, final float pX, final float pY) {
		restoreCollBody();
		mLine.setVisible(false);
		mLastKicker = pPlayer.getPlayer();
		mLastStep = mCurrentStep;
		mCurrentStep = 2;
		mBodies.get(mPlayers.indexOf(pPlayer)).setLinearVelocity((pPlayer.getCenterX() - pX) * KICK_SPEED,
				(pPlayer.getCenterY() - pY) * KICK_SPEED);
		mCamera.setChaseShape(mBall);
	}

	/** Puts the piece's top left corner on (pX, pY), its body with collision off until restoreCollBody */
	public void moveSprite(final Player pPlayer, final float pX, final float pY) {
		final Body pBody = mBodies.get(mPlayers.indexOf(pPlayer));
		placeBody(pPlayer, pBody, pX, pY);
		pBody.getFixtureList().get(0).setSensor(true);
	}

	public void restoreCollBody() {
		for (final Body pBody : mBodies) {
			pBody.getFixtureList().get(0).setSensor(false);
		}
	}

	/** Whether pPlayer centred on (pX, pY) would overlap no other piece and not the ball */
	public boolean isFreePlace(final float pX, final float pY, final Player pPlayer) {
		final ArrayList<Sprite> pSprites = new ArrayList<Sprite>(mPlayers);
		pSprites.add(mBall);
		for (final Sprite pSprite : pSprites) {
			final float dX = pSprite.getX() + pSprite.getWidth() / 2 - pX;
			final float dY = pSprite.getY() + pSprite.getHeight() / 2 - pY;
			final float pMinDistance = (pSprite.getWidth() + pPlayer.getWidth()) / 2;
			if (pSprite != pPlayer && dX * dX + dY * dY < pMinDistance * pMinDistance) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The human's turn: a tap on the shown whistle calls readyToKick; in placing, one own piece may
	 * be dragged to a free spot within 150 units of the ball first; with the whistle hidden, a drag
	 * back from an own piece aims and the release kicks.
	 */
	@Override
	public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
		if (mTurn == AI_PLAYER || mCurrentStep == 2) {
			return false;
		}
		final float pX = pSceneTouchEvent.getX();
		final float pY = pSceneTouchEvent.getY();
		switch (pSceneTouchEvent.getAction()) {
		case TouchEvent.ACTION_DOWN:
			mTouchedPlayer = null;
			if (mWhistleButton.isVisible() && mWhistleButton.contains(pX, pY)) {
				readyToKick();
				break;
			}
			for (final Player pPlayer : mPlayers) {
				if (pPlayer.isPlayer(mTurn) && pPlayer.contains(pX, pY)) {
					mTouchedPlayer = pPlayer;
				}
			}
			break;
		case TouchEvent.ACTION_MOVE:
			if (mTouchedPlayer != null && !mWhistleButton.isVisible()) {
				drawLine(mTouchedPlayer.getCenterX(), mTouchedPlayer.getCenterY(), pX, pY);
			}
			break;
		case TouchEvent.ACTION_UP:
			if (mTouchedPlayer == null) {
				break;
			}
			final float dX = pX - mBall.getCenterX();
			final float dY = pY - mBall.getCenterY();
			if (!mWhistleButton.isVisible()) {
				kick(mTouchedPlayer, pX, pY);
			} else if (mCurrentStep == 9 && !mPlaced && dX * dX + dY * dY < 150 * 150 && isFreePlace(pX, pY, mTouchedPlayer)) {
				moveSprite(mTouchedPlayer, pX - PIECE_SIZE / 2, pY - PIECE_SIZE / 2);
				mPlaced = true;
			}
			mTouchedPlayer = null;
			break;
		}
		return true;
	}
}
