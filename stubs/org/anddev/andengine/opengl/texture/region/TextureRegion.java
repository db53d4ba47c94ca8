package org.anddev.andengine.opengl.texture.region;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.opengl.texture.Texture;

/**
 * Stand-in for AndEngine's TextureRegion: a rectangle of a texture, as large as its image. Its
 * pixels are not kept, as there is no GPU here.
 */
public class TextureRegion {
	private final int mWidth, mHeight;

	public TextureRegion(final Texture pTexture, final int pTexturePositionX, final int pTexturePositionY, final int pWidth, final int pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}

	public void onApply(final GL10 pGL) {
		pGL.glEnable(GL10.GL_TEXTURE_2D);
	}
}
