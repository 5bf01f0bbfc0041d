/*
 * Tests the FacebookConnect overlay in rate mode and connect mode, each time on a fresh activity
 * loaded through Example.load. Each button is pressed through the sprite the overlay registered as
 * a touch area. The outcome is read back from three places: the activity's started intents, the
 * "facebook" preferences and the last message Tracker logged under its tag. After every press, the
 * game scene's child scene must be the menu scene again.
 */
package com.dalnera.extras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.dalnera.Example;
import com.dalnera.manager.ResourcesManager;

import java.util.List;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.input.touch.TouchEvent;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FacebookConnectTest {
	private ResourcesManager rmanager;
	private final Scene scene = new Scene();
	private final MenuScene all = new MenuScene();
	private SharedPreferences prefs;

	@Before
	public void load() {
		rmanager = Example.load(Robolectric.buildActivity(Activity.class).setup().get());
		prefs = rmanager.activity.getSharedPreferences("facebook", Context.MODE_PRIVATE);
	}

	/** Presses a button as the engine does: down, then up, through the overlay's touch areas. */
	private void press(FacebookConnect overlay, int button) {
		// Index 0 is the first button the overlay registers and index 1 the second; the tests use
		// them as accept and cancel.
		ButtonSprite sprite = overlay.getTouchAreas().get(button);
		// Both down and up are sent, so the press works whether the overlay acts on one or the
		// other; the local coordinates are ignored.
		sprite.onAreaTouched(new TouchEvent(TouchEvent.ACTION_DOWN), 0, 0);
		sprite.onAreaTouched(new TouchEvent(TouchEvent.ACTION_UP), 0, 0);
	}

	private static String lastEvent() {
		List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("Tracker");
		// Takes the newest line, shaped category/action/label/value by Tracker.sendEvent; with
		// nothing logged, get(-1) throws IndexOutOfBoundsException.
		return events.get(events.size() - 1).msg;
	}

	@Test
	public void rateOpensTheStoreOrPutsThePromptOff() {
		FacebookConnect overlay = new FacebookConnect(rmanager.vbom, scene, all, true);
		// The constructor installs the overlay as the scene's child scene.
		assertSame(overlay, scene.getChildScene());
		assertEquals("Do you enjoy the game? Please rate it!", Example.title(overlay));
		press(overlay, 0);
		Intent store = shadowOf(rmanager.activity).getNextStartedActivity();
		// Accepting the rate prompt opens the store page of the app's own package.
		assertEquals("market://details?id=" + rmanager.activity.getPackageName(), store.getDataString());
		assertTrue(prefs.getBoolean("rate_accepted", false));
		assertEquals("rate/rate/rate_accepted/1", lastEvent());
		// After the press, the overlay hands the child scene back to the menu scene.
		assertSame(all, scene.getChildScene());

		// Two cancels leave when_show_rate_dialog at 6, and one cancel in the connect test leaves
		// 3, which fits each cancel adding 3, starting from 0.
		for(int i = 0; i < 2; i++) {
			press(new FacebookConnect(rmanager.vbom, scene, all, true), 1);
			assertEquals("rate/rate/rate_cancelled/1", lastEvent());
			assertSame(all, scene.getChildScene());
		}
		assertEquals(6, prefs.getInt("when_show_rate_dialog", 0));
	}

	@Test
	public void connectSignsInThenOffersToDisconnect() {
		FacebookConnect overlay = new FacebookConnect(rmanager.vbom, scene, all, false);
		assertEquals("Connect with Facebook?", Example.title(overlay));
		// Accepting in connect mode signs in and sets connected in the same "facebook" preferences
		// that FacebookManager writes.
		press(overlay, 0);
		assertEquals("facebook/connect/facebook_connect_accepted/1", lastEvent());
		assertTrue(prefs.getBoolean("connected", false));
		assertSame(all, scene.getChildScene());

		overlay = new FacebookConnect(rmanager.vbom, scene, all, false);
		// A new overlay reads the stored flag when it is built, so once connected it offers to
		// disconnect, and accepting that clears the flag.
		assertEquals("Disconnect from Facebook?", Example.title(overlay));
		press(overlay, 0);
		assertEquals("facebook/connect/facebook_disconnected/1", lastEvent());
		assertFalse(prefs.getBoolean("connected", false));

		// Cancelling in connect mode also pushes the rate prompt back, by the same 3.
		press(new FacebookConnect(rmanager.vbom, scene, all, false), 1);
		assertEquals("facebook/connect/facebook_connect_cancelled/1", lastEvent());
		assertEquals(3, prefs.getInt("when_show_rate_dialog", 0));
	}
}
