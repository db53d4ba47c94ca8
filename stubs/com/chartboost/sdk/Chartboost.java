package com.chartboost.sdk;

import android.util.Log;

/**
 * Stand-in for the Chartboost ad SDK: it shows no ad and only logs the request.
 */
public class Chartboost {

	public static void showInterstitial(final String pLocation) {
		Log.d("Chartboost", "interstitial at " + pLocation);
	}

	public static void showMoreApps(final String pLocation) {
		Log.d("Chartboost", "more apps at " + pLocation);
	}
}
