// Facebook sign-in stand-in: a user is signed in at once, with no account and no network.
package com.facebook;

public class SignIn {
	private static boolean signedIn = false;

	public static boolean isSignedIn() {
		return signedIn;
	}

	public static void signIn() {
		signedIn = true;
	}
}
