/*
 * Shows the loading screen. onLoadResources puts a ball image and a text image into one 256x512
 * texture and a background into a 1024x512 texture, then queues both for upload. onLoadScene reads
 * the region sizes, so it must run after that. It places the background at camera height, centered
 * horizontally, with the ball spinning in the middle and the text near the top. The pause, resume,
 * key and unload hooks do nothing, and key presses are reported as not handled.
 */
package com.fenvino.buttonfootball.scenes;

import android.view.KeyEvent;

import org.anddev.andengine.entity.shape.modifier.LoopShapeModifier;
import org.anddev.andengine.entity.shape.modifier.RotationModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class LoadingScene extends GameScene {

	private TextureRegion mLoadingTextureRegion;
	private TextureRegion mLoadingTextTextureRegion;	
	private TextureRegion mLoadingBackgroundTextureRegion;
	
	public LoadingScene(int pLayers, BaseGameActivity pActivity) {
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
		final float rat = (float)mLoadingBackgroundTextureRegion.getHeight() / mLoadingBackgroundTextureRegion.getWidth();				
		final float h = mEngine.getCamera().getHeight();
		// The background is scaled to the full camera height, keeping its ratio, and centered
		// across the width. For example, an 800x480 region gives rat 0.6 and w 800, and on an
		// 853-wide camera the x offset is 26.5 and the y offset is 0.
		final float w = h / rat;
		final float pCenterX = (mEngine.getCamera().getWidth() - w)/2;
		final float pCenterY = (mEngine.getCamera().getHeight() - h)/2;        
		
		final Sprite bg = new Sprite(pCenterX, pCenterY, w, h, mLoadingBackgroundTextureRegion);
		this.getBottomLayer().addEntity(bg);	
		// The camera is set to follow the background sprite.
		mEngine.getCamera().setChaseShape(bg);
		mEngine.getCamera().setCenter(pCenterX, pCenterY);
		
    	final int pWidth = mLoadingTextureRegion.getWidth();
    	final int pHeight = mLoadingTextureRegion.getHeight();	    		
		// The ball is centered on the camera using its native pixel size.
		final Sprite pLoadingSprite = new Sprite((mEngine.getCamera().getWidth() - pWidth)/2, 
				(mEngine.getCamera().getHeight() - pHeight)/2, 
				pWidth, pHeight, 
				mLoadingTextureRegion);
				
		// The text is centered horizontally, 20 pixels from the top.
		final Sprite pLoadingTextSprite = new Sprite((mEngine.getCamera().getWidth() - mLoadingTextTextureRegion.getWidth())/2, 
				20, 
				mLoadingTextTextureRegion);
				
		this.getBottomLayer().addEntity(pLoadingSprite);
		this.getBottomLayer().addEntity(pLoadingTextSprite);	
		
		RotationModifier pRotationModifier = new RotationModifier(5, 0, 360);
		// One turn takes 5 seconds and the loop repeats it 100 times, so the ball spins for 500
		// seconds.
		final LoopShapeModifier pRotateModifier = new LoopShapeModifier(100, pRotationModifier);		
		pLoadingSprite.addShapeModifier(pRotateModifier);
	}

	@Override
	protected void onUnloadScene() {
		
	}

	@Override
	protected void onLoadResources() {
    	final Texture pLoadingTexture = new Texture(256, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);		
		// The base path is a static setting, so it also applies to later createFromAsset calls
		// elsewhere.
		TextureRegionFactory.setAssetBasePath("gfx/");  		
		final Texture pLoadingBackgroundTexture = new Texture(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The ball is placed at y 0 and the text at y 256 in the same texture, so the ball image
		// must fit in the upper 256x256 area.
		mLoadingTextureRegion = TextureRegionFactory.createFromAsset(pLoadingTexture, mActivity, "loading_ball.png", 0,0);
		mLoadingTextTextureRegion = TextureRegionFactory.createFromAsset(pLoadingTexture, mActivity, "loading.png", 0,256);
		mLoadingBackgroundTextureRegion = TextureRegionFactory.createFromAsset(pLoadingBackgroundTexture, mActivity, "splash_bg.jpg", 0,0);

		// These textures go straight to the texture manager instead of through loadTextures, so
		// they are not added to mTexturesList and are not waited for.
		mEngine.getTextureManager().loadTextures(pLoadingTexture, pLoadingBackgroundTexture);		
	}

}
