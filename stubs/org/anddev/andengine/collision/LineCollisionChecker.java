package org.anddev.andengine.collision;

/**
 * Stand-in for AndEngine's LineCollisionChecker: whether two segments meet.
 */
public class LineCollisionChecker {

	public static boolean checkLineCollision(final float pX1, final float pY1, final float pX2, final float pY2,
			final float pX3, final float pY3, final float pX4, final float pY4) {
		return side(pX1, pY1, pX2, pY2, pX3, pY3) * side(pX1, pY1, pX2, pY2, pX4, pY4) <= 0
				&& side(pX3, pY3, pX4, pY4, pX1, pY1) * side(pX3, pY3, pX4, pY4, pX2, pY2) <= 0;
	}

	/**
	 * The sign of the cross product: on which side of the line through 1 and 2 the point lies.
	 */
	private static float side(final float pX1, final float pY1, final float pX2, final float pY2, final float pX, final float pY) {
		return Math.signum((pX2 - pX1) * (pY - pY1) - (pY2 - pY1) * (pX - pX1));
	}
}
