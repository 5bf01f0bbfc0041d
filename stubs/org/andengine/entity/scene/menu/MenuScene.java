// AndEngine stand-in: the game's menu scene.
package org.andengine.entity.scene.menu;

import org.andengine.entity.scene.Scene;

public class MenuScene extends Scene {
}
