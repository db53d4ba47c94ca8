/*
 * Sizes the camera and resolution policy to the splash image, which onLoadResources loads as one
 * texture for the sprite on a one-layer scene. The update handler scales linearly: from 2 over 4
 * seconds, 1 second in gives 2 + (1 - 2) * 0.25 = 1.75.
 */
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.content.Intent;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.source.ITextureSource;

/**
 * Stand-in for AndEngine's BaseSplashActivity: shows the splash image, scaled from
 * getSplashScaleFrom() down to 1 over the splash duration, then starts the follow-up activity and
 * finishes.
 */
public abstract class BaseSplashActivity extends BaseGameActivity {
	private ITextureSource mSplashTextureSource;
	private TextureRegion mSplashTextureRegion;

	protected abstract ScreenOrientation getScreenOrientation();

	protected abstract ITextureSource onGetSplashTextureSource();

	protected abstract float getSplashDuration();

	protected abstract Class<? extends Activity> getFollowUpActivity();

	protected float getSplashScaleFrom() {
		return 1;
	}

	@Override
	public Engine onLoadEngine() {
		mSplashTextureSource = onGetSplashTextureSource();
		final int pWidth = mSplashTextureSource.getWidth();
		final int pHeight = mSplashTextureSource.getHeight();
		final Camera pCamera = new Camera(0, 0, pWidth, pHeight);
		return new Engine(new EngineOptions(true, getScreenOrientation(), new RatioResolutionPolicy(pWidth, pHeight), pCamera));
	}

	@Override
	public void onLoadResources() {
		final Texture pTexture = new Texture(mSplashTextureSource.getWidth(), mSplashTextureSource.getHeight(), TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mSplashTextureRegion = TextureRegionFactory.createFromSource(pTexture, mSplashTextureSource, 0, 0);
		getEngine().getTextureManager().loadTextures(pTexture);
	}

	@Override
	public Scene onLoadScene() {
		final Scene pScene = new Scene(1);
		final Sprite pSprite = new Sprite(0, 0, mSplashTextureRegion);
		pScene.getBottomLayer().addEntity(pSprite);
		pScene.registerUpdateHandler(new IUpdateHandler() {
			private float mSecondsElapsed;

			@Override
			public void onUpdate(final float pSecondsElapsed) {
				final float pDuration = getSplashDuration();
				if (mSecondsElapsed < pDuration) {
					mSecondsElapsed += pSecondsElapsed;
					pSprite.setScale(getSplashScaleFrom() + (1 - getSplashScaleFrom()) * Math.min(1, mSecondsElapsed / pDuration));
					if (mSecondsElapsed >= pDuration) {
						startActivity(new Intent(BaseSplashActivity.this, getFollowUpActivity()));
						finish();
					}
				}
			}

			@Override
			public void reset() {
				mSecondsElapsed = 0;
			}
		});
		return pScene;
	}

	@Override
	public void onLoadComplete() {
	}
}
