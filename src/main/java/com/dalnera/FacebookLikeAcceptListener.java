/*
 * Handles the positive button of the like prompt: it records acceptance in the activity's private
 * preferences, then opens a fixed web page in whatever viewer the system picks for the URL.
 */
package com.dalnera;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

class FacebookLikeAcceptListener implements DialogInterface.OnClickListener {
	final Runnable owner;
	private final SharedPreferences prefs;
	private final Activity activity;

	FacebookLikeAcceptListener(Runnable owner, SharedPreferences preferences,
			Activity activity) {
		this.owner = owner;
		prefs = preferences;
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The flag is written before the page opens, and FacebookLikeByQ.showDialog checks this
		// same key, so after one tap on the positive button the prompt is never built again.
		prefs.edit().putBoolean("Fb_like_byq_accepted", true).commit();
		
		String url = "http://studio-blog.example/p/tranning-course.html";
			
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		activity.startActivity(i);	
	}
}
