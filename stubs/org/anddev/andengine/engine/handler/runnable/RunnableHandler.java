/*
 * Runs a snapshot of the posted runnables, so any posted meanwhile wait for the next update.
 */
package org.anddev.andengine.engine.handler.runnable;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;

/**
 * Stand-in for AndEngine's RunnableHandler: runs the posted runnables on the next update.
 */
public class RunnableHandler implements IUpdateHandler {
	private final ArrayList<Runnable> mRunnables = new ArrayList<Runnable>();

	public void postRunnable(final Runnable pRunnable) {
		mRunnables.add(pRunnable);
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		final ArrayList<Runnable> pRunnables = new ArrayList<Runnable>(mRunnables);
		mRunnables.clear();
		for (final Runnable pRunnable : pRunnables) {
			pRunnable.run();
		}
	}

	@Override
	public void reset() {
		mRunnables.clear();
	}
}
