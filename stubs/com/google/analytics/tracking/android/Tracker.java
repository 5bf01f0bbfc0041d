// Analytics tracker stand-in: each event is logged, none is sent.
package com.google.analytics.tracking.android;

import android.util.Log;

public class Tracker {

	public void sendEvent(String category, String action, String label, long value) {
		Log.i("Tracker", category + "/" + action + "/" + label + "/" + value);
	}
}
