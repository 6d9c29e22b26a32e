/*
 * Stand-in for the Google Analytics SDK's entry point, which no registry here serves: it hands out
 * trackers that write their events to the log instead of sending them.
 */
package com.google.analytics.tracking.android;

import android.content.Context;

public class GoogleAnalytics {

	private GoogleAnalytics() {

	}

	public static GoogleAnalytics getInstance(Context context) {
		// A new object each call, unlike the SDK's singleton.
		return new GoogleAnalytics();
	}

	public Tracker getTracker(String trackingId) {
		return new Tracker(trackingId);
	}
}
