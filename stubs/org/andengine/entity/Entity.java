// AndEngine stand-in: an entity keeps its children; nothing is drawn.
package org.andengine.entity;

import java.util.ArrayList;

public class Entity {
	private final ArrayList<Entity> children = new ArrayList<Entity>();

	public Entity(float pX, float pY) {
		setPosition(pX, pY);
	}

	public void attachChild(Entity pEntity) {
		children.add(pEntity);
	}

	public Entity getChildByIndex(int pIndex) {
		return children.get(pIndex);
	}

	/**
	 * Empty here, while AndEngine's setPosition moves the entity.
	 */
	public void setPosition(float pX, float pY) {
	}

	public void setScale(float pScale) {
	}
}
