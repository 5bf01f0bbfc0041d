/*
 * Runs HouseAdsByQ against a local AdServer that serves a temporary folder, so each test picks the
 * answer by rewriting version12.txt before each start. The two sides meet through the
 * houseads.server system property, set in startServer and cleared in stopServer, and through the
 * activity's private preferences, which persist across start calls within one test. Robolectric's
 * AsyncTask executor runs tasks inline, so one main-looper idle after construction is enough to
 * see whether the dialog shows.
 */
package com.dalnera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;

import adserver.AdServer;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class HouseAdsByQTest {
	/**
	 * A fresh folder for each test holds the files AdServer serves, so answers and image never
	 * carry over between tests.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private HttpServer server;
	private Activity activity;

	@Before
	public void startServer() throws IOException {
		// The ad image is served under the name the house ad asks for, next to the version file.
		Files.copy(Paths.get("stubs/adserver/sample/adimage12.png"), folder.getRoot().toPath().resolve("adimage12.png"));
		// Port 0 lets the system choose a free port, which is read back from the server for the
		// property.
		server = AdServer.start(0, folder.getRoot());
		// The base URL the house ad is pointed at; its path matches the context that AdServer
		// serves.
		System.setProperty("houseads.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/AndroidAdServer/");
		// The ad is fetched on the calling thread, so that it has come when idle() returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void stopServer() {
		server.stop(0);
		// Cleared so a later test class does not inherit the address of a stopped server.
		System.clearProperty("houseads.server");
	}

	/** Serves version and starts the house ad; returns its dialog, or null when none shows. */
	private Dialog start(String version) throws IOException {
		// Rewritten before every start, so one test can serve several answers in turn.
		Files.write(folder.getRoot().toPath().resolve("version12.txt"), version.getBytes());
		new HouseAdsByQ(activity);
		shadowOf(Looper.getMainLooper()).idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// When no new dialog appears, getLatestDialog still returns the last one, already
		// dismissed by a button, so isShowing is what tells a fresh ad from it.
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/**
	 * Both the Install button and a tap on the image must lead here: a view intent to the store
	 * page of the served package, plus the installed flag.
	 */
	private void assertStoreOpened(String version) {
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=" + version, store.getDataString());
		assertTrue(activity.getPreferences(Context.MODE_PRIVATE).getBoolean("houseAdsByQInstalled", false));
	}

	@Test
	public void installOpensTheStoreAndHidesThatVersion() throws IOException {
		// The first answer shows the image loaded from adimage12.png, with Install Now in column 0
		// and the close button in column 1.
		Dialog dialog = start("com.other.game");
		assertNotNull(((ImageView) Example.adView(dialog, 0, 0)).getDrawable());
		assertEquals(" X ", ((Button) Example.adView(dialog, 1, 1)).getText().toString());
		Button install = (Button) Example.adView(dialog, 1, 0);
		assertEquals("Install Now", install.getText().toString());
		install.performClick();
		assertFalse(dialog.isShowing());
		assertStoreOpened("com.other.game");
		// The same package is hidden once installed, while the next block shows a different
		// package still appears despite the stored flag.
		assertNull(start("com.other.game"));

		// A new package shows again, and a tap on the image alone installs it.
		dialog = start("com.third.game");
		Example.adView(dialog, 0, 0).performClick();
		assertFalse(dialog.isShowing());
		assertStoreOpened("com.third.game");
	}

	@Test
	public void threeClosesHideTheAdUntilANewVersion() throws IOException {
		// Closing the same package three times counts up to 3.
		for(int i = 0; i < 3; i++) {
			Example.adView(start("com.other.game"), 1, 1).performClick();
		}
		assertEquals(3, activity.getPreferences(Context.MODE_PRIVATE).getInt("houseAdsByQcancelCount", 0));
		// Once the count reaches 3, the same package is no longer shown.
		assertNull(start("com.other.game"));

		// A different package shows again despite the count of 3, and is closed once.
		Example.adView(start("com.third.game"), 1, 1).performClick();
		// Serving the app's own package shows nothing.
		assertNull(start(activity.getPackageName()));
	}

	@Test
	public void anEmptyAnswerOrNoServerShowsNothing() throws IOException {
		Example.adView(start("com.other.game"), 1, 1).performClick();
		// An empty answer shows nothing and, as the next check proves, leaves the stored package
		// as it was.
		assertNull(start(""));
		// The stored key keeps the package last shown, com.other.game, so the empty answer did not
		// overwrite it.
		assertEquals("com.other.game", activity.getPreferences(Context.MODE_PRIVATE).getString("houseAdsByQOldVerion", ""));

		// With the server stopped the fetch fails and no dialog shows, even for a package not seen
		// before.
		server.stop(0);
		assertNull(start("com.third.game"));
	}
}
