// AndEngine stand-in: there is no sound device, so playing only logs.
package org.andengine.audio.sound;

import android.util.Log;

public class Sound {

	public void play() {
		Log.i("Sound", "play");
	}
}
