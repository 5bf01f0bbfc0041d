/*
 * A cancel button for the FacebookConnect dialog. When it is released, the update thread logs a
 * cancel event whose name depends on the dialog's mode, adds 3 to a stored counter, and puts the
 * menu scene back in place of the dialog.
 */
package com.dalnera.extras;

import com.dalnera.manager.ResourcesManager;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class CancelButton extends ButtonSprite {
	final FacebookConnect owner;
	private final ResourcesManager rmanager;
	private final Scene scene;
	
	CancelButton(FacebookConnect connect, float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager,
			ResourcesManager manager, Scene scene) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager );
		this.owner = connect;
		this.rmanager = manager;
		this.scene = scene;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if(pSceneTouchEvent.isActionUp()){
			
			// This work runs on the engine's update thread, not inside the touch callback.
			this.rmanager.engine.runOnUpdateThread(new Runnable(){
				public void run() {
					
				// type true means the dialog is in rate mode; false means the connect prompt.
				if(owner.type == true) {
					ResourcesManager.getInstance().myTracker.sendEvent( "rate" , "rate" , "rate_cancelled", 1l);
				} else {
					ResourcesManager.getInstance().myTracker.sendEvent( "facebook" , "connect" , "facebook_connect_cancelled", 1l);
				}
					
				// Example: a stored 0 becomes 3, and a second cancel makes it 6. The default of 0
				// applies when the key is absent.
				owner.prefs2.edit().putInt("when_show_rate_dialog", owner.prefs2.getInt("when_show_rate_dialog", 0) + 3 ).commit();
					
				scene.setChildScene(owner.all);
				}
			});

		} else if (pSceneTouchEvent.isActionDown()) {
			ResourcesManager.getInstance().bubble_sound.play();
		}

		// Passing the event on lets ButtonSprite update its pressed state.
		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);

	}

}
