package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.Shape;

/**
 * Stand-in for AndEngine's IShapeModifier: onUpdate changes the shape and tells whether the
 * modifier has finished.
 */
public interface IShapeModifier {
	public boolean onUpdate(final float pSecondsElapsed, final Shape pShape);

	public void reset();
}
