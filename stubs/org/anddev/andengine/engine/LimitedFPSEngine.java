package org.anddev.andengine.engine;

import org.anddev.andengine.engine.options.EngineOptions;

/**
 * Stand-in for AndEngine's LimitedFPSEngine: an Engine that ticks at the given rate.
 */
public class LimitedFPSEngine extends Engine {

	public LimitedFPSEngine(final EngineOptions pEngineOptions, final int pFramesPerSecond) {
		super(pEngineOptions);
		mSecondsPerFrame = 1f / pFramesPerSecond;
	}
}
