// AndEngine stand-in: nothing renders here, so the update thread is the caller's.
package org.andengine.engine;

public class Engine {

	/**
	 * Runs the runnable at once on the caller, where AndEngine queues it to run on its update
	 * thread at the next update.
	 */
	public void runOnUpdateThread(Runnable pRunnable) {
		pRunnable.run();
	}
}
