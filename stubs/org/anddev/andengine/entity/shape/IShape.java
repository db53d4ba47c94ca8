package org.anddev.andengine.entity.shape;

/**
 * Stand-in for AndEngine's IShape.
 */
public interface IShape {
	public float[] getSceneCenterCoordinates();
}
