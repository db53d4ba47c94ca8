/*
 * Sprite for the ball that exposes its centre, holds its physics body and remembers a start
 * position set through setStartPosition.
 */
package com.fenvino.buttonfootball;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Ball extends Sprite {

	public Ball(float pX, float pY, float pTileWidth, float pTileHeight,
			TextureRegion pTextureRegion) {
		super(pX, pY, pTileWidth, pTileHeight, pTextureRegion);
	}

	public float getCenterX() {
		return getX() + getWidth() / 2;
	}

	public float getCenterY() {
		return getY() + getHeight() / 2;
	}
	/**
	 * A labda fizikai teste
	 */
	private Body mBody;

	private float mStartX, mStartY;

	public void setBody(Body pBody) {
		mBody = pBody;
	}

	public Body getBody() {
		return mBody;
	}

	/**
	 * Speed is the length of the body's linear velocity, 0 while no body is attached.
	 */
	public float getVelocity() {
		Body pBody = getBody();
		if (pBody != null) {
			Vector2 vec = pBody.getLinearVelocity();
			return vec.len();
		}
		return 0;
	}

	/**
	 * Speeds of 0.05 or less count as stopped, so slow drift does not keep the ball "moving".
	 */
	public boolean isMove() {
		return getVelocity() > 0.05f;
	}
	
	public void setStartPosition(float pX, float pY) {
		mStartX = pX;
		mStartY = pY;
	}

	public float getStartX() {
		return mStartX;
	}

	public float getStartY() {
		return mStartY;
	}
}
