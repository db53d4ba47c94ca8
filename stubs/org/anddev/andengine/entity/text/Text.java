package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.font.StrokeFont;

/**
 * Stand-in for AndEngine's Text: a one-line string, sized by its font.
 */
public class Text extends Shape {

	public Text(final float pX, final float pY, final StrokeFont pFont, final String pText) {
		super(pX, pY, pFont.getStringWidth(pText), pFont.getLineHeight());
	}
}
