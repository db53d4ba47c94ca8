package org.anddev.andengine.util;

import android.util.Log;

/**
 * Stand-in for AndEngine's Debug: logs under the tag "AndEngine".
 */
public class Debug {

	public static void d(final String pMessage) {
		Log.d("AndEngine", pMessage);
	}
}
