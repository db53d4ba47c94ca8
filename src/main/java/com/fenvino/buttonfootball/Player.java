/*
 * A sprite for one game piece that stores a base and a start position plus a side id. It draws an
 * optional reflection overlay and a team-name label on itself. The reflection region and the label
 * font are static and shared by all instances, and sFont must be set before setTeamName builds a
 * label from it. When drawing, the sprite is rendered once, and if a reflection is set, the same
 * vertices are drawn again with that texture after the sprite's rotation is undone, so the overlay
 * does not turn with the piece.
 */
package com.fenvino.buttonfootball;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.font.StrokeFont;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.vertex.RectangleVertexBuffer;

public class Player extends Sprite {
	
	private float mStartX;
	private float mStartY;
	private float mBaseX;
	private float mBaseY; 	
	private int mPlayer;
	public String mTeamName = null;
	private Text mTeamNameText;
	
	public static TextureRegion mReflectionTextureRegion;
	public static StrokeFont sFont = null;
	
	/**
	 * The base position starts at the creation coordinates. Without a pPlayer argument mPlayer
	 * stays 0, which matches neither PLAYER1 nor PLAYER2, and the start position stays 0 until
	 * setStartPosition is called.
	 */
	public Player(final float pX, final float pY, final float pTileWidth, final float pTileHeight, final TextureRegion pTextureRegion) {
		super(pX, pY, pTileWidth, pTileHeight, pTextureRegion);
		mBaseX = pX;
		mBaseY = pY;
	}
	
	public Player(final float pX, final float pY, final float pTileWidth, final float pTileHeight, final TextureRegion pTextureRegion, final int pPlayer) {
		super(pX, pY, pTileWidth, pTileHeight, pTextureRegion);
		mBaseX = pX;
		mBaseY = pY;
		mPlayer = pPlayer;
	}
	
	public Player(final float pX, final float pY, final float pTileWidth, final float pTileHeight, final TextureRegion pTextureRegion, final RectangleVertexBuffer pVertexBuffer) {
		super(pX, pY, pTileWidth, pTileHeight, pTextureRegion, pVertexBuffer);
		mBaseX = pX;
		mBaseY = pY;
	}

	public Player(final float pX, final float pY, final float pTileWidth, final float pTileHeight, final TextureRegion pTextureRegion, final RectangleVertexBuffer pVertexBuffer, final int pPlayer) {
		super(pX, pY, pTileWidth, pTileHeight, pTextureRegion, pVertexBuffer);
		mBaseX = pX;
		mBaseY = pY;
		mPlayer = pPlayer;
	}	
	
	public void setStartPosition(final float pBaseX, final float pBaseY, final float pStartX, final float pStartY) {
		mBaseX = pBaseX;
		mBaseY = pBaseY;
		mStartX = pStartX;
		mStartY = pStartY;
	}
	
	public float getStartX() {
		return mStartX;
	}
	
	public float getStartY() {
		return mStartY;
	}	
	
	public float getBaseX() {
		return mBaseX;
	}	

	public float getBaseY() {
		return mBaseY;
	}	
	
	public int getPlayer() {
		return mPlayer;
	}
	
	public boolean isPlayer(final int pPlayer) {
		return pPlayer == mPlayer;
	}
	
	public float getCenterX() {
		// The center is the top-left corner plus half the size; for example, x 100 and width 40
		// give 120.
		return this.getX() + this.getWidth()/2;
	}	

	public float getCenterY() {
		return this.getY() + this.getHeight()/2;
	}
	
	@Override
	protected void onManagedDraw(final GL10 pGL, final Camera pCamera) {							
		if(!this.isCullingEnabled() || !this.isCulled(pCamera)) {
			this.onInitDraw(pGL);
			pGL.glPushMatrix();
			
			this.onApplyVertices(pGL);
			this.onApplyTransformations(pGL);	
			
			this.drawVertices(pGL, pCamera);  		
			
			if(mReflectionTextureRegion != null) {			
				// Applying the negative rotation around the same center cancels the rotation from
				// onApplyTransformations, so the reflection stays upright.
				this.applyRotationBack(pGL);
									
				mReflectionTextureRegion.onApply(pGL);
				this.drawVertices(pGL, pCamera);
			}
			
			pGL.glPopMatrix();
		}		

		// The label is drawn outside the pushed matrix, so it is not rotated. It is re-centered on
		// the sprite every frame; for example, sprite x 100, width 64 and label width 40 give x
		// 112.
		if(mTeamNameText != null) {
			mTeamNameText.setPosition(mX + (getWidth() - mTeamNameText.getWidth())/2, mY + (getHeight() - mTeamNameText.getHeight())/2);
			mTeamNameText.onDraw(pGL, pCamera);
		}		
	}
	
	protected void applyRotationBack(final GL10 pGL) {        
		final float rotation = -this.mRotation;
		
		// With no rotation the GL calls are skipped.
		if(rotation != 0){
			final float rotationCenterX = this.mRotationCenterX;
			final float rotationCenterY = this.mRotationCenterY;
			pGL.glTranslatef(rotationCenterX, rotationCenterY, 0);
			pGL.glRotatef(rotation, 0, 0, 1);
			pGL.glTranslatef(-rotationCenterX, -rotationCenterY, 0);
		}
	}	
	
	public void setTeamName(final String pTeamName) {
		mTeamName = pTeamName;
		// Each call creates a new Text; the position (10,12) is replaced at the next draw.
		mTeamNameText = new Text(10, 12, sFont, mTeamName);
		mTeamNameText.setScale(0.75f);
		// Standard alpha blending with alpha 0.5 draws the label half transparent.
		mTeamNameText.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		mTeamNameText.setAlpha(0.5f);
	}
	
	public String getTeamName() {
		return mTeamName;
	}
}
