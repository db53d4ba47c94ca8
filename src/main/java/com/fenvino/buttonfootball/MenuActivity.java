/*
 * Sets up the AndEngine game for the main menu. It sizes a landscape camera to the device's aspect
 * ratio and builds an engine limited to 30 frames per second. It returns a loading scene while the
 * menu scene's textures load behind it, and keeps the menu scene in the inherited mMenuScene. On
 * resume it copies the reflection region into Player's static field, which every Player reads when
 * drawing. Int settings are kept in the activity's private preferences, and the toast and quit
 * dialog are posted to the UI thread so callers on engine threads can use them.
 */
package com.fenvino.buttonfootball;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chartboost.sdk.Chartboost;
import com.fenvino.buttonfootball.scenes.LoadingScene;
import com.fenvino.buttonfootball.scenes.MenuScene;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.LimitedFPSEngine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class MenuActivity extends GameActivity {

	/**
	 * Side identifiers compared with a Player's own value by Player.isPlayer.
	 */
	public static final int PLAYER1 = 1;
	public static final int PLAYER2 = 2;
	
    /** 
     * Width and height of the camera
     */
    public static int CAMERA_WIDTH = 800;
    /**
     * CAMERA_HEIGHT stays fixed, but CAMERA_WIDTH is overwritten in onLoadEngine, so only values
     * read after the engine is loaded match the screen.
     */
    public static int CAMERA_HEIGHT = 480;
    
	private Engine mEngine = null;
	public TextureRegion mReflectionTextureRegion;
	private FrameLayout frameLayout;
	public final String ADMOB_INTERSTITIAL_ID = "ca-app-pub-0000000000000000/0000000000";
	public final String ADMOB_BANNER_ID = "ca-app-pub-0000000000000000/0000000000";
	
	@Override
	public void onLoadComplete() {	
		Chartboost.showInterstitial("Startup");
	}

	@Override
	public void onGameResumed() {			
		super.onGameResumed();	
		
		// While mReflectionTextureRegion is null, players draw without the reflection overlay.
		Player.mReflectionTextureRegion = mReflectionTextureRegion;		
	}	
		
	@Override
	public Engine onLoadEngine() {
		final Display display = getWindowManager().getDefaultDisplay();
        final int displayW = display.getWidth();
        final int displayH = display.getHeight();  
        
        // Height is held at 480 and width follows the screen ratio, so the ratio policy fills the
        // display. For example, 1280x720 gives rat 0.5625 and a width of 853, while 1280x800 gives
        // 768.
        final float rat = (float)displayH / displayW;
        CAMERA_WIDTH = (int) (CAMERA_HEIGHT / rat);
        
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);	
		EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(mCamera.getWidth(), mCamera.getHeight()), mCamera);										
    					
		engineOptions.setNeedsSound(true);
		// Touch events run on the engine's update thread, in step with the game loop. Any Android
		// UI work must then be posted with runOnUiThread, as showToast and confirmQuit do.
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);  		
				
		// Centering at half the camera size makes the view span (0,0) to (CAMERA_WIDTH,
		// CAMERA_HEIGHT). Integer division turns 853 into 426.
		mCamera.setCenter(CAMERA_WIDTH/2, CAMERA_HEIGHT/2);		

        mEngine = new LimitedFPSEngine(engineOptions, 30);
           
		return mEngine;
	}

	@Override
	public void onLoadResources() {
	}

	@Override
	public Scene onLoadScene() {			
		final LoadingScene scene = new LoadingScene(1, this);	
		
		// The loading scene is shown first, so it loads its textures and also builds its entities
		// right away.
		scene.LoadResources(true);		
	
		// GameActivity.onGameResumed shows it on a later engine update.
		mMenuScene = new MenuScene(2, this);
		
		// Only the menu's textures are loaded here. Its entities are built when LoadScene is
		// called later.
		mMenuScene.LoadResources(false);
				
		return scene;
	}
	
	public void saveSettings(final String pKey, final int pValue) {
		// Mode 0 is private, and getPreferences uses a file specific to this activity.
		final SharedPreferences pSettings = getPreferences(0);
		// commit writes synchronously before returning.
		pSettings.edit().putInt(pKey, pValue).commit();
	}

	public int getSettingsInt(final String pKey, final int pDefault) {
		final SharedPreferences pSettings = getPreferences(0);
		if (pSettings != null)
			return pSettings.getInt(pKey, pDefault);
		
		return pDefault;
	} 
	
	public void showToast(final String message){
		showToast(message, Toast.LENGTH_LONG);
	}		
	/**
	 * Show simple toast with custom view
	 * 
	 * @param message message to show in text view of toast
	 * @param length Toast.LENGTH_SHORT or Toast.LENGTH_LONG
	 */
	private void showToast(final String message, final int length){
		Runnable run = new Runnable() {
	        public void run() {
	        	LayoutInflater inflater = getLayoutInflater();
	    		// The layout is inflated from toast_layout, with the existing toast_layout_root
	    		// view, if any, passed as its parent.
	    		View layout = inflater.inflate(R.layout.toast_layout, findViewById(R.id.toast_layout_root));
	    		TextView text = layout.findViewById(R.id.text);
	    		text.setText(message);
	    		Toast toast = new Toast(getApplicationContext());
	    		toast.setGravity(Gravity.TOP, 0, 0);
	    		// The vertical margin of 0.1 places the toast one tenth of the screen height below
	    		// the top.
	    		toast.setMargin(0, 0.1f);
	    		toast.setDuration(length);
	    		toast.setView(layout);
	    		toast.show();
	        }
	    };
	    runOnUiThread(run);		
	}
	
	@Override
	public void confirmQuit() {
		Runnable run = new Runnable() {
	        public void run() {	        	
				// The more-apps page is requested each time the quit dialog is opened, before the
				// dialog is built.
				Chartboost.showMoreApps("Quit");
	        	
				// The builder needs the activity as its context; plain `this` would refer to the
				// Runnable.
				AlertDialog.Builder builder = new AlertDialog.Builder(MenuActivity.this);
				builder.setMessage(getString(R.string.dialog_quit_question))
				       .setCancelable(false)
				       .setPositiveButton(getString(R.string.dialog_back_yes), new DialogInterface.OnClickListener() {
				           public void onClick(DialogInterface dialog, int id) {
				        	   // The activity finishes first, then the browser is opened as the
				        	   // game closes.
				        	   finish();  												
								Log.d("Debug", "setPositiveButton -> airpush");
								
								Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://ad.leadboltads.net/show_app_wall?section_id=YOUR_SECTION_ID"));
								startActivity(browserIntent);
				           }
				       }).setNeutralButton(getString(R.string.dialog_back_top_apps), new DialogInterface.OnClickListener() {
					        public void onClick(DialogInterface dialog, int id) {
								Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://ad.leadboltads.net/show_app_wall?section_id=YOUR_SECTION_ID"));
				                startActivity(browserIntent);
					        }
					   }).setNegativeButton(getString(R.string.dialog_back_no), new DialogInterface.OnClickListener() {
				           public void onClick(DialogInterface dialog, int id) {
				                dialog.cancel();
				           }
				       });
				AlertDialog alert = builder.create();
				alert.show();
	        }
	    };
		runOnUiThread(run);
	}
	
}
