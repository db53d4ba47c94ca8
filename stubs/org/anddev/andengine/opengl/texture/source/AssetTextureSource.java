/*
 * Reads just an asset image's bounds to report its size; an unreadable asset throws
 * IllegalArgumentException.
 */
package org.anddev.andengine.opengl.texture.source;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for AndEngine's AssetTextureSource: an image in the assets, sized from its file.
 */
public class AssetTextureSource implements ITextureSource {
	private final int mWidth, mHeight;

	public AssetTextureSource(final Context pContext, final String pAssetPath) {
		final BitmapFactory.Options pOptions = new BitmapFactory.Options();
		pOptions.inJustDecodeBounds = true;
		try {
			final InputStream pInputStream = pContext.getAssets().open(pAssetPath);
			BitmapFactory.decodeStream(pInputStream, null, pOptions);
			pInputStream.close();
		} catch (final IOException e) {
			throw new IllegalArgumentException("Missing asset: " + pAssetPath, e);
		}
		mWidth = pOptions.outWidth;
		mHeight = pOptions.outHeight;
	}

	@Override
	public int getWidth() {
		return mWidth;
	}

	@Override
	public int getHeight() {
		return mHeight;
	}
}
