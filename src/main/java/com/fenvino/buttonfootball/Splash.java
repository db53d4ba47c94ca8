/*
 * Shows the splash screen that comes before the game. AndEngine's splash activity draws
 * gfx/splash.jpg in landscape, starting at 1.5 times its size, for five seconds, and then starts
 * MenuActivity.
 */
package com.fenvino.buttonfootball;

import android.app.Activity;

import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.opengl.texture.source.AssetTextureSource;
import org.anddev.andengine.opengl.texture.source.ITextureSource;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.ui.activity.BaseSplashActivity;

public class Splash extends BaseSplashActivity {

	private final int SPLASH_DURATION_SEC = 5;

	private final Class<? extends BaseGameActivity> nextActivity = MenuActivity.class;

	private final EngineOptions.ScreenOrientation screenOrientation = EngineOptions.ScreenOrientation.LANDSCAPE;

	private final String backgroundImage = "gfx/splash.jpg";

	@Override
	protected Class<? extends Activity> getFollowUpActivity() {
		return this.nextActivity;
	}

	@Override
	protected EngineOptions.ScreenOrientation getScreenOrientation() {
		return this.screenOrientation;
	}

	@Override
	protected float getSplashDuration() {
		// The integer seconds are widened to the float the base class expects.
		return SPLASH_DURATION_SEC;
	}

	@Override
	protected ITextureSource onGetSplashTextureSource() {
		return new AssetTextureSource(this, this.backgroundImage);
	}

	@Override
	protected float getSplashScaleFrom() {
		// This is the scale the splash image starts from.
		return 1.5f;
	}

}
