package com.nd.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the NdAnalytics usage SDK (SDKMode 1), which no registry serves: it logs each
 * screen's session and the time spent in it instead of reporting them.
 */
public final class NdAnalytics {
	private static long started;

	public static void onStartSession(Context context) {
		started = System.currentTimeMillis();
		Log.d("NdAnalytics", "session " + context.getClass().getSimpleName());
	}

	public static void onStopSession(Context context) {
		Log.d("NdAnalytics", context.getClass().getSimpleName() + " " + (System.currentTimeMillis() - started) + " ms");
	}
}
