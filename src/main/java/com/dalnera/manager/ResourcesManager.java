/*
 * Keeps one shared instance whose public fields are plain holders: nothing here loads, checks or
 * clears them. Each stays null until the game, or Example.load in the tests, assigns it. Readers
 * such as FacebookManager, which goes through activity, fail on a field left unset.
 */
package com.dalnera.manager;

import android.app.Activity;

import com.google.analytics.tracking.android.Tracker;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * What the game has loaded, for the overlay. The game fills the fields.
 */
public class ResourcesManager {
	private static final ResourcesManager INSTANCE = new ResourcesManager();

	public Activity activity;
	public Engine engine;
	public Camera camera;
	public VertexBufferObjectManager vbom;
	public Font font;
	public Sound bubble_sound;
	public ITextureRegion exitdialog_region;
	public ITiledTextureRegion connect_region;
	public ITiledTextureRegion cancel_region;
	public Tracker myTracker;

	public static ResourcesManager getInstance() {
		return INSTANCE;
	}
}
