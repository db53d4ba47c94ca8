package org.anddev.andengine.opengl.texture.source;

/**
 * Stand-in for AndEngine's ITextureSource: the size of an image.
 */
public interface ITextureSource {
	public int getWidth();

	public int getHeight();
}
