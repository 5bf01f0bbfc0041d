/*
 * The confirm button of the FacebookConnect dialog, acting on release. In rate mode it opens this
 * app's own store page and stores rate_accepted. In connect mode it either clears the stored
 * connected flag or asks FacebookManager to check the login. Each branch closes the dialog by
 * putting the owner's menu scene back as the child scene.
 */
package com.dalnera.extras;

import android.content.Intent;
import android.net.Uri;

import com.dalnera.FacebookManager;
import com.dalnera.manager.ResourcesManager;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class ConnectButton extends ButtonSprite {
	final FacebookConnect owner;
	private final Scene scene;

	ConnectButton(FacebookConnect connect, float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, Scene scene) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		owner = connect;
		this.scene = scene;
	}

	boolean canExecute = false;

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if(pSceneTouchEvent.isActionUp()) {

			if(owner.type == true) {
				// The store URI uses this app's own package name, unlike the ad id used in
				// HouseAdsByQ.
				ResourcesManager.getInstance().activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ResourcesManager.getInstance().activity.getPackageName())));
				
				this.scene.setChildScene(owner.all);
				
				owner.prefs2.edit().putBoolean("rate_accepted", true).commit();
				
				ResourcesManager.getInstance().myTracker.sendEvent( "rate" , "rate" , "rate_accepted", 1l);
				
			} else {
				// owner.connected is the value read in FacebookConnect.display when the dialog was
				// shown, so the button performs the action its title offered.
				if(owner.connected == true) {
					
					// Disconnecting only clears the stored flag; display reads it next time and
					// then offers to connect.
					owner.prefs2.edit().putBoolean("connected", false).commit();
					
					this.scene.setChildScene(owner.all);
					
					//Disconnect from Facebook
					ResourcesManager.getInstance().myTracker.sendEvent( "facebook" , "connect" , "facebook_disconnected", 1l);
				} else {
					ResourcesManager.getInstance().myTracker.sendEvent( "facebook" , "connect" , "facebook_connect_accepted", 1l);				
					
					// This file never sets connected to true; only the login check is started
					// here.
					FacebookManager.getInstance().checkUserLoggedIn();
					
					this.scene.setChildScene(owner.all);
				}
			}

		} else if (pSceneTouchEvent.isActionDown()) {
			ResourcesManager.getInstance().bubble_sound.play();
		}	

		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}

}
