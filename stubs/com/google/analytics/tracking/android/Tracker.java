/*
 * Stand-in for the Google Analytics SDK's tracker, which no registry here serves: each event is
 * written to android.util.Log with the tracking id instead of being sent.
 */
package com.google.analytics.tracking.android;

import android.util.Log;

public class Tracker {

	private static final String TAG = "GoogleAnalytics";
	private final String trackingId;

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	public void sendEvent(String category, String action, String label) {
		Log.i(TAG, trackingId + " event: " + category + " / " + action + " / " + label);
	}
}
