package com.dalnera;

import android.app.Activity;

public class FacebookLikeByQ {

	/**
	 * May be called from any thread; the work is posted to the activity's UI thread.
	 */
	public static void showDialog(final Activity activity) {
		activity.runOnUiThread(new Runnable(){
			public void run() {
			}
		});
	}
}
