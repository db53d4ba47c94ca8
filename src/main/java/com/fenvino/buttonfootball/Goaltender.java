/*
 * Player subtype with no added behavior; all constructor arguments go straight to Player.
 */
package com.fenvino.buttonfootball;

import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Goaltender extends Player {

	public Goaltender(float pX, float pY, float pTileWidth, float pTileHeight,
			TextureRegion pTextureRegion, int pPlayer) {
		super(pX, pY, pTileWidth, pTileHeight, pTextureRegion, pPlayer);
	}

}
