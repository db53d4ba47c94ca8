package org.anddev.andengine.opengl.texture;

/**
 * Stand-in for AndEngine's TextureManager: with no GPU, textures count as loaded at once.
 */
public class TextureManager {

	public void loadTextures(final Texture... pTextures) {
		for (final Texture pTexture : pTextures) {
			pTexture.setLoadedToHardware(true);
		}
	}
}
