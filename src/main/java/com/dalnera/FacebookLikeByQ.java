/*
 * On the UI thread, reads the activity's private preferences and shows a like prompt unless it was
 * accepted before; the positive button is handled by FacebookLikeAcceptListener.
 */
package com.dalnera;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

public class FacebookLikeByQ {

	public static void showDialog(final Activity activity) {
		activity.runOnUiThread(new Runnable(){
			public void run() {
				SharedPreferences prefs = activity.getPreferences(Context.MODE_PRIVATE);
				// Declining with "Not now" only dismisses the alert and stores nothing, so the
				// prompt can appear again on every later call.
				if(prefs.getBoolean("Fb_like_byq_accepted", false)) {
					return;
				}
				new AlertDialog.Builder(activity)
					.setTitle("Like us on Facebook")
					.setMessage("Do you enjoy our games? Like our page to hear about the next one!")
					.setPositiveButton("Like", new FacebookLikeAcceptListener(this, prefs, activity))
					.setNegativeButton("Not now", null)
					.show();
			}
		});
	}
}
