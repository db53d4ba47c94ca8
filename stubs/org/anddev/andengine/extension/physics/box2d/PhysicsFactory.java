/*
 * Places a circle body at the shape's centre, with radius half its width, both divided by 32 into
 * metres.
 */
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.anddev.andengine.entity.shape.Shape;

/**
 * Stand-in for the Box2D extension's PhysicsFactory: fixtures and circle bodies for shapes, 32
 * pixels to the metre.
 */
public class PhysicsFactory {

	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction) {
		final FixtureDef pFixtureDef = new FixtureDef();
		pFixtureDef.density = pDensity;
		pFixtureDef.restitution = pElasticity;
		pFixtureDef.friction = pFriction;
		return pFixtureDef;
	}

	public static Body createCircleBody(final PhysicsWorld pPhysicsWorld, final Shape pShape, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final float[] pCenter = pShape.getSceneCenterCoordinates();
		final BodyDef pBodyDef = new BodyDef();
		pBodyDef.type = pBodyType;
		pBodyDef.position.set(pCenter[0] / PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT, pCenter[1] / PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT);
		final Body pBody = pPhysicsWorld.mWorld.createBody(pBodyDef);
		final CircleShape pCircleShape = new CircleShape();
		pCircleShape.setRadius(pShape.getWidth() / 2 / PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT);
		pFixtureDef.shape = pCircleShape;
		pBody.createFixture(pFixtureDef);
		pCircleShape.dispose();
		return pBody;
	}
}
