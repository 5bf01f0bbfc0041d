/*
 * Drives the shown pieces end to end in one Robolectric test. load wires every ResourcesManager
 * field, and run builds the overlay in rate and connect modes, opens the like dialog and starts
 * the house ad, printing titles and button labels. The other tests reuse load, title and adView,
 * so the layout those helpers expect is fixed here for all of them. The main looper is idled after
 * each show, so that queued UI work has run before the latest dialog is read.
 */
package com.dalnera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dalnera.extras.FacebookConnect;
import com.dalnera.manager.ResourcesManager;
import com.google.analytics.tracking.android.Tracker;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The game's part, under Robolectric: fills ResourcesManager with the stand-ins, shows the overlay
 * in both modes, the like dialog and the house ad, and prints what a player would see.
 * Run it as the README says; surefire's defaults leave it out of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

	/** Fills ResourcesManager as the game does once it has loaded. */
	public static ResourcesManager load(Activity activity) {
		// Returns the shared instance after overwriting every field, so a later call, for example
		// in the next test, replaces the previous activity and objects.
		ResourcesManager rmanager = ResourcesManager.getInstance();
		rmanager.activity = activity;
		rmanager.engine = new Engine();
		// An 800 by 480 rectangle from the origin, so Camera gives a centre of (400, 240).
		rmanager.camera = new Camera(0, 0, 800, 480);
		rmanager.vbom = new VertexBufferObjectManager();
		rmanager.font = new Font();
		rmanager.bubble_sound = new Sound();
		// Regions carry only a width and height, which is all ITextureRegion lets the overlay read
		// from them.
		rmanager.exitdialog_region = new TiledTextureRegion(600, 300);
		rmanager.connect_region = new TiledTextureRegion(150, 60);
		rmanager.cancel_region = new TiledTextureRegion(150, 60);
		rmanager.myTracker = new Tracker();
		return rmanager;
	}

	/** The overlay's title, its second child after the frame. */
	public static CharSequence title(FacebookConnect overlay) {
		// Index 1 depends on the overlay attaching its frame first and its title Text second;
		// another order makes this cast throw ClassCastException or read the wrong child.
		return ((Text) overlay.getChildByIndex(1)).getText();
	}

	/** A view of the house ad dialog: row 0 is the image, row 1 the buttons by column. */
	public static View adView(Dialog dialog, int row, int column) {
		ViewGroup layout = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		// Expects the content view's first child to be a layout holding the image at 0 and a row
		// of buttons at 1; any other layout throws ClassCastException or yields a null child.
		return row == 0 ? layout.getChildAt(0) : ((ViewGroup) layout.getChildAt(1)).getChildAt(column);
	}

	@Test
	public void run() {
		// setup takes the activity through create, start and resume, so it can host dialogs.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ResourcesManager rmanager = load(activity);
		Scene game = new Scene();
		MenuScene menu = new MenuScene();

		// Both overlays are built on the same game scene, so the second replaces the first as its
		// child scene; only titles are printed and no button is pressed.
		System.out.println("Overlay, rate: " + title(new FacebookConnect(rmanager.vbom, game, menu, true)));
		System.out.println("Overlay, connect: " + title(new FacebookConnect(rmanager.vbom, game, menu, false)));

		FacebookLikeByQ.showDialog(activity);
		// Runs what showDialog queued on the main looper, so the dialog exists before
		// getLatestAlertDialog reads it.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog like = ShadowAlertDialog.getLatestAlertDialog();
		System.out.println("Like dialog: " + shadowOf(like).getTitle() + " [" + like.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "] [" + like.getButton(AlertDialog.BUTTON_NEGATIVE).getText() + "]");

		// The ad is fetched on the calling thread here, so that it has come when idle() returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// The instance is not kept; the constructor alone starts the fetch and, on success, the
		// dialog.
		new HouseAdsByQ(activity);
		shadowOf(Looper.getMainLooper()).idle();
		Dialog ad = ShadowDialog.getLatestDialog();
		// An ad shows only when its fetch succeeds, as HouseAdsByQTest's empty-answer and
		// no-server cases show; otherwise the else branch reports it.
		if(ad != null && ad.isShowing()) {
			System.out.println("House ad: [" + ((Button) adView(ad, 1, 0)).getText() + "] [" + ((Button) adView(ad, 1, 1)).getText() + "]");
		} else {
			System.out.println("House ad: not shown");
		}
	}
}
