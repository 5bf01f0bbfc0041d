// AndEngine stand-in: a scene keeps its child scene and its touch areas; a test or the engine hands them touch events.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.ButtonSprite;

public class Scene extends Entity {
	private final ArrayList<ButtonSprite> touchAreas = new ArrayList<ButtonSprite>();
	private Scene childScene;

	public Scene() {
		super(0, 0);
	}

	public void setBackgroundEnabled(boolean pEnabled) {
	}

	public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) {
	}

	/**
	 * Only stores the scene; AndEngine's setChildScene also makes this scene the child's parent.
	 */
	public void setChildScene(Scene pChildScene) {
		childScene = pChildScene;
	}

	public Scene getChildScene() {
		return childScene;
	}

	public void registerTouchArea(ButtonSprite pTouchArea) {
		touchAreas.add(pTouchArea);
	}

	public ArrayList<ButtonSprite> getTouchAreas() {
		return touchAreas;
	}
}
