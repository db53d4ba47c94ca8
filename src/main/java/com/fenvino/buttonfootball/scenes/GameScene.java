/*
 * Base for the game's scenes, which are built in two phases: textures in onLoadResources and then
 * entities in onLoadScene. LoadResources runs either one or both, and LoadScene runs the second
 * later. Textures loaded through loadTextures go to the engine's texture manager and are recorded
 * once each in mTexturesList. By default the call then blocks until every recorded texture is on
 * the GPU. The engine is taken from the activity in the constructor, so the activity's engine must
 * exist before a scene is created.
 */
package com.fenvino.buttonfootball.scenes;

import android.view.KeyEvent;

import java.util.ArrayList;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public abstract class GameScene extends Scene {

	protected ArrayList<Texture> mTexturesList = new ArrayList<Texture>();
	protected Engine mEngine;
	protected BaseGameActivity mActivity;
		
	public GameScene(final int pLayers, final BaseGameActivity pActivity) {
		super(pLayers);
		mEngine = pActivity.getEngine();	
		mActivity = pActivity;
	}	
	
	public void LoadResources(boolean pLoadScene) {
		onLoadResources();
		if(pLoadScene)
			onLoadScene();
	}
	
	public void LoadScene() {
		onLoadScene();		
	}	
	
	public void UnloadScene() {
		onUnloadScene();
	}	
	
	abstract protected void onLoadScene();
	
	abstract protected void onUnloadScene();	
	
	abstract protected void onLoadResources();
	
	abstract protected void onLoadComplete();	
	
	abstract protected void onGameResumed();
	
	abstract protected boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent);
	
	abstract protected void onGamePaused();
	
	protected void addToTextures(final Texture ... pTextures) {		
		for(Texture pTexture : pTextures) {
			// contains keeps a texture passed several times, or in several calls, to a single
			// entry.
			if(!mTexturesList.contains(pTexture)) {
				mTexturesList.add(pTexture);
			}
		}		
	}
	
	public void loadTextures(boolean pCheck, final Texture ... pTextures) {
		mEngine.getTextureManager().loadTextures(pTextures);
		addToTextures(pTextures);		
		if(pCheck)
			checkTextures(pTextures);
	}
	
	public void loadTextures(final Texture ... pTextures) {
		loadTextures(true, pTextures);
	}	
	
	// Blocks until every tracked texture has been loaded to hardware
	protected void checkTextures(final Texture ... pTextures){
		boolean pAllTextureLoaded = false;
		while(!pAllTextureLoaded) {
			pAllTextureLoaded = true;
			// The loop checks the whole accumulated list, including textures from earlier calls,
			// not only the pTextures arguments.
			for(Texture pTexture : mTexturesList) {
				if(!pTexture.isLoadedToHardware())
					pAllTextureLoaded = false;
			}
			
			if(!pAllTextureLoaded) {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					// An interrupt is printed and the loop keeps polling.
					e.printStackTrace();
				}
			}
		}
	}	
}
