package com.j1j2.utils.widget;

import android.os.Handler;
import android.os.Message;

class SlidingDrawerHandler extends Handler {

	/**
	 * SlidingDrawer this handler is serving.
	 */
	final SlidingDrawer drawer;

	/**
	 * Instantiate a Message handler for the drawer that forwards animation
	 * messages to it.
	 *
	 * @param drawer The SlidingDrawer object this event was registered to
	 */
	SlidingDrawerHandler(SlidingDrawer drawer) {
		super();
		this.drawer = drawer;
	}

	@Override
	public void handleMessage(Message message) {

		// Only code 1000 advances the animation. Any other code is ignored, so senders must use
		// the same value.
		switch (message.what) {
			// animation step message
			case 1000:
				drawer.stepAnimation();
				break;
			default:
				break;
		}
	}
}
