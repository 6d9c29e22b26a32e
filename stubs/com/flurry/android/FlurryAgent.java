/*
 * Stand-in for the Flurry analytics SDK, which Maven Central serves only as an Android archive
 * (AAR), not as a jar that this Maven build puts on its class path: each event is written to
 * android.util.Log instead of being sent.
 */
package com.flurry.android;

import android.util.Log;

import java.util.Map;

public class FlurryAgent {

	private static final String TAG = "FlurryAgent";

	public static void logEvent(String eventId, Map<String, String> parameters) {
		Log.i(TAG, "event: " + eventId + " " + parameters);
	}
}
