/*
 * Holds one shared instance whose checkUserLoggedIn reaches the activity through ResourcesManager,
 * so that singleton's activity field must be set before the call or it fails with a
 * NullPointerException.
 */
package com.dalnera;

import android.content.Context;

import com.dalnera.manager.ResourcesManager;
import com.facebook.SignIn;

/**
 * Signs the player in to Facebook and marks it as connected in the "facebook" preferences that
 * the overlay reads.
 */
public class FacebookManager {
	private static final FacebookManager INSTANCE = new FacebookManager();

	public static FacebookManager getInstance() {
		return INSTANCE;
	}

	public void checkUserLoggedIn() {
		if(!SignIn.isSignedIn()) {
			SignIn.signIn();
		}
		// Checked again instead of assumed after signIn, so the flag is written only when the
		// sign-in actually took.
		if(SignIn.isSignedIn()) {
			ResourcesManager.getInstance().activity.getSharedPreferences("facebook", Context.MODE_PRIVATE).edit().putBoolean("connected", true).commit();
		}
	}
}
