package org.anddev.andengine.opengl.texture;

/**
 * Stand-in for AndEngine's Texture (GLES1): it only tells whether it has been loaded, as there is
 * no GPU here to hold its pixels.
 */
public class Texture {
	private boolean mLoadedToHardware;

	public Texture(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
	}

	public boolean isLoadedToHardware() {
		return mLoadedToHardware;
	}

	void setLoadedToHardware(final boolean pLoadedToHardware) {
		mLoadedToHardware = pLoadedToHardware;
	}
}
