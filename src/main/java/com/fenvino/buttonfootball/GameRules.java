/*
 * Update handler that runs the activity's rule check on every engine update; its reset does
 * nothing.
 */
package com.fenvino.buttonfootball;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class GameRules implements IUpdateHandler {
	GameActivity mActivity;

	public GameRules(GameActivity gameActivity) {
		mActivity = gameActivity;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		mActivity.gameRulesCheck();
	}

	@Override
	public void reset() {

	}
}
