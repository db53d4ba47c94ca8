package com.fenvino.buttonfootball.scenes;

import android.view.KeyEvent;

import com.fenvino.buttonfootball.AiPlayer;
import com.fenvino.buttonfootball.GameActivity;
import com.fenvino.buttonfootball.MenuActivity;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.Scene.IOnSceneTouchListener;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Main menu: a background, a Play button that starts the match and a Difficulty button that steps
 * Easy, Normal, Hard. Its resources also give the pieces' reflection overlay.
 */
public class MenuScene extends GameScene implements IOnSceneTouchListener {

	private static final String[] DIFFICULTY_NAMES = { "", "Easy", "Normal", "Hard" };

	private TextureRegion mBackgroundTextureRegion;
	private TextureRegion mPlayTextureRegion;
	private TextureRegion mDifficultyTextureRegion;
	private Sprite mPlaySprite;
	private Sprite mDifficultySprite;

	public MenuScene(int pLayers, BaseGameActivity pActivity) {
		super(pLayers, pActivity);
	}

	@Override
	protected void onLoadComplete() {

	}

	@Override
	protected void onGameResumed() {

	}

	@Override
	protected boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		return false;
	}

	@Override
	protected void onGamePaused() {

	}

	@Override
	protected void onLoadScene() {
		// The camera still chases the loading background, which keeps it on (0,0)-(width,height).
		final float pWidth = mEngine.getCamera().getWidth();
		final float pHeight = mEngine.getCamera().getHeight();
		this.getBottomLayer().addEntity(new Sprite(0, 0, pWidth, pHeight, mBackgroundTextureRegion));

		// Play is centred 50 units above the middle, Difficulty 50 units below it.
		mPlaySprite = new Sprite((pWidth - mPlayTextureRegion.getWidth()) / 2,
				pHeight / 2 - 50 - mPlayTextureRegion.getHeight() / 2, mPlayTextureRegion);
		mDifficultySprite = new Sprite((pWidth - mDifficultyTextureRegion.getWidth()) / 2,
				pHeight / 2 + 50 - mDifficultyTextureRegion.getHeight() / 2, mDifficultyTextureRegion);
		this.getTopLayer().addEntity(mPlaySprite);
		this.getTopLayer().addEntity(mDifficultySprite);
		this.setOnSceneTouchListener(this);
	}

	@Override
	protected void onUnloadScene() {

	}

	@Override
	protected void onLoadResources() {
		// The asset base path "gfx/" was set by LoadingScene. The buttons and the reflection each fit
		// in a 96-pixel band of the 256x256 texture.
		final Texture pBackgroundTexture = new Texture(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final Texture pButtonsTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mBackgroundTextureRegion = TextureRegionFactory.createFromAsset(pBackgroundTexture, mActivity, "menu_bg.jpg", 0, 0);
		mPlayTextureRegion = TextureRegionFactory.createFromAsset(pButtonsTexture, mActivity, "menu_play.png", 0, 0);
		mDifficultyTextureRegion = TextureRegionFactory.createFromAsset(pButtonsTexture, mActivity, "menu_difficulty.png", 0, 96);
		((MenuActivity) mActivity).mReflectionTextureRegion = TextureRegionFactory.createFromAsset(pButtonsTexture, mActivity, "reflection.png", 0, 192);
		loadTextures(pBackgroundTexture, pButtonsTexture);
	}

	@Override
	public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
		if (pSceneTouchEvent.getAction() != TouchEvent.ACTION_UP) {
			return false;
		}
		final MenuActivity pActivity = (MenuActivity) mActivity;
		if (mPlaySprite.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
			pActivity.startGame();
			return true;
		}
		if (mDifficultySprite.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
			// Easy -> Normal -> Hard -> Easy
			final int pDifficulty = pActivity.getSettingsInt(GameActivity.SETTINGS_DIFFICULTY, AiPlayer.DIFF_EASY) % AiPlayer.DIFF_HARD + 1;
			pActivity.saveSettings(GameActivity.SETTINGS_DIFFICULTY, pDifficulty);
			pActivity.showToast(DIFFICULTY_NAMES[pDifficulty]);
			return true;
		}
		return false;
	}
}
