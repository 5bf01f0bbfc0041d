/*
 * A modal scene that shows either a rate prompt or a Facebook connect/disconnect prompt over a
 * given scene. The constructor builds the frame, two buttons and a title once and then calls
 * display. display can be called again with a new mode: it re-reads the stored connected flag,
 * picks the title, centres everything on the camera and sets itself as the child scene. The
 * buttons read type, connected, all and prefs2 from this object.
 */
package com.dalnera.extras;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalnera.manager.ResourcesManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;

public class FacebookConnect extends Scene {

	private ButtonSprite restart;
	private ButtonSprite select;

	private TiledSprite star1;
	private TiledSprite star2;
	private TiledSprite star3;

	private String bestScore = "0";

	private Sprite frame;

	private Text Titletext;

	 /**
	  * Refreshed from prefs2 on every display call; ConnectButton uses it to choose disconnect or
	  * connect.
	  */
	 boolean connected  = false;
	
	public FacebookConnect(final VertexBufferObjectManager pSpriteVertexBufferObject, Scene scene, MenuScene all, final boolean type) {
		
		this.all = all;

		this.setBackgroundEnabled(false);

		// Named preferences file "facebook", shared with both buttons, which read and write it
		// through this field.
		prefs2 = ResourcesManager.getInstance().activity.getSharedPreferences("facebook",
				Context.MODE_PRIVATE);
		
		// With binding on action down, a button that gets the press also gets the release, even if
		// the finger slides off it.
		setTouchAreaBindingOnActionDownEnabled(true);

		this.frame = new Sprite(0f, 0f, ResourcesManager.getInstance().exitdialog_region, pSpriteVertexBufferObject);
		
		this.attachChild(this.frame);

		this.attachButtons(ResourcesManager.getInstance(), scene);

		// In AndEngine the starting text sets how many characters the Text can hold. Every title
		// set later, the longest being 38 characters, has to fit within that length.
		Titletext = new Text(0f, 25f, ResourcesManager.getInstance().font, "##############################################################################################", new TextOptions(HorizontalAlign.CENTER), ResourcesManager.getInstance().vbom);
		Titletext.setScale(0.58f);
		this.attachChild(Titletext);	

		display(scene, ResourcesManager.getInstance().camera, type);
	}

	private void attachButtons(ResourcesManager rmanager, Scene scene) {
		// Button positions are relative to the frame they are attached to. For a 300 by 200 frame,
		// y is 50 and the buttons sit at x 100 and 200.
		float y = rmanager.exitdialog_region.getHeight() / 4;
		ConnectButton connect = new ConnectButton(this, rmanager.exitdialog_region.getWidth() / 3, y, rmanager.connect_region, rmanager.vbom, scene);
		CancelButton cancel = new CancelButton(this, rmanager.exitdialog_region.getWidth() * 2 / 3, y, rmanager.cancel_region, rmanager.vbom, rmanager, scene);
		this.frame.attachChild(connect);
		this.frame.attachChild(cancel);
		// The scene only sends touches to registered areas, so attaching the buttons alone would
		// not make them respond.
		this.registerTouchArea(connect);
		this.registerTouchArea(cancel);
	}
	
	public void display(Scene scene, Camera camera, boolean type) {
		this.type = type;
		connected = prefs2.getBoolean("connected", false);
		// Rate mode always takes priority; the stored connected flag only chooses the text in
		// connect mode.
		if(type == true) {
			Titletext.setText("Do you enjoy the game? Please rate it!");
		} else if(connected == true) {
			Titletext.setText("Disconnect from Facebook?");
		} else {
			Titletext.setText("Connect with Facebook?");
		}
		this.frame.setPosition(camera.getCenterX(), camera.getCenterY());
		// The title is centred with the frame, 25 units higher on the y axis.
		Titletext.setPosition(camera.getCenterX(), camera.getCenterY() + 25f);
		scene.setChildScene(this);
	}


	private boolean displayed = false;
	
	/**
	 * true selects rate mode, false selects connect mode; display sets it and both buttons branch
	 * on it.
	 */
	boolean type = false;
	
	/**
	 * The menu scene both buttons restore as the child scene to close this dialog.
	 */
	MenuScene all;
	
	SharedPreferences prefs2;
}
