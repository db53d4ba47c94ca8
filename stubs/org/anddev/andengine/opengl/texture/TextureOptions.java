package org.anddev.andengine.opengl.texture;

/**
 * Stand-in for AndEngine's TextureOptions: there is no GPU here to take the filter settings.
 */
public class TextureOptions {
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
