/*
 * Checks FacebookLikeByQ's like dialog under Robolectric. The dialog is shown from a worker
 * thread; accepting it must store the accepted flag in the activity's private preferences and
 * start a view intent for the page. A second showDialog afterwards must create no new dialog.
 */
package com.dalnera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FacebookLikeByQTest {

	/**
	 * Calls showDialog off the main thread, then joins and idles the main looper so that anything
	 * it posted has run before the caller looks at dialogs.
	 */
	private static void showFromAnotherThread(final Activity activity) throws InterruptedException {
		Thread thread = new Thread(new Runnable(){
			public void run() {
				FacebookLikeByQ.showDialog(activity);
			}
		});
		thread.start();
		thread.join();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void acceptingOpensThePageAndHidesTheDialogForGood() throws InterruptedException {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		showFromAnotherThread(activity);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());

		// The positive button is the accept path; idling afterwards lets any work it posted finish
		// before the flag and intent are read.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.getPreferences(Context.MODE_PRIVATE).getBoolean("Fb_like_byq_accepted", false));
		Intent page = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("http://studio-blog.example/p/tranning-course.html", page.getDataString());

		showFromAnotherThread(activity);
		// Getting back the same latest dialog means the second call created none, since the
		// accepted flag is now stored.
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
	}
}
