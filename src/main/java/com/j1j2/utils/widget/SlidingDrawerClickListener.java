package com.j1j2.utils.widget;

import android.view.View;

class SlidingDrawerClickListener implements View.OnClickListener {

	/**
	 * SlidingDrawer this listener was registered to.
	 */
	final SlidingDrawer drawer;

	/**
	 * Instantiate a click listener for the drawer.
	 *
	 * @param drawer The SlidingDrawer object this event was registered to
	 */
	SlidingDrawerClickListener(SlidingDrawer drawer) {
		this.drawer = drawer;
	}

	/**
	 * Unless locked, toggles the opened/closed position of this drawer.
	 */
	public void onClick(View v) {

		// A locked drawer ignores clicks entirely. Otherwise opened decides the direction.
		if (!drawer.locked) {
			if (drawer.opened) {
				drawer.close();
			} else {
				drawer.open();
			}
		}
	}
}
