/*
 * Deferred task that calls startRefresh on the JPTFListView reached through its animation
 * listener.
 */
package com.j1j2.utils.widget;

class JPTFListViewRefreshRunnable  implements Runnable {

	final JPTFListViewAnimationListener owner;

	JPTFListViewRefreshRunnable(JPTFListViewAnimationListener animationListener) {
		super();
		owner = animationListener;
	}

	@Override
	public void run() {
		owner.view.startRefresh();
	}
}
