// AndEngine stand-in: a touch, down or up, as the engine hands it to a touch area.
package org.andengine.input.touch;

public class TouchEvent {
	public static final int ACTION_DOWN = 0;
	public static final int ACTION_UP = 1;
	private final int action;

	public TouchEvent(int pAction) {
		action = pAction;
	}

	public boolean isActionDown() {
		return action == ACTION_DOWN;
	}

	public boolean isActionUp() {
		return action == ACTION_UP;
	}
}
