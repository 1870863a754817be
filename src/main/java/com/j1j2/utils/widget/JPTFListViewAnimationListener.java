/*
 * Wraps a JPTFListView header animation. At the start it saves the list's state and layout height,
 * shrinks the list by heightOffset and hides the scrollbar. At the end it restores both and sets
 * the header padding for the saved state. It then either starts a queued refresh or returns to
 * pull-to-refresh.
 */
package com.j1j2.utils.widget;

import android.view.ViewGroup;
import android.view.animation.Animation;

class JPTFListViewAnimationListener implements Animation.AnimationListener {
	private int heightOffset;
	final JPTFListView view;
	private JPTFListView.State state;
	/**
	 * Saved layout height of the list itself, distinct from the class-wide
	 * JPTFListView.headerHeight.
	 */
	private int headerHeight;

	public JPTFListViewAnimationListener(JPTFListView view, int heightOffset) {
		this.view = view;
		this.heightOffset = heightOffset;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Refreshing keeps the header shown with zero padding; otherwise the padding lifts it
		// above the top by its height plus the container's offset.
		view.setHeaderPadding(state == JPTFListView.State.REFRESHING ? 0 : -JPTFListView.headerHeight - view.headerContainer.getTop());
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		lp.height = headerHeight;
		view.setLayoutParams(lp);

		if (view.scrollbarEnabled) {
			view.setVerticalScrollBarEnabled(true);
		}
		if (view.pendingRefresh) {
			view.pendingRefresh = false;
			// startRefresh runs 20 ms later through JPTFListViewRefreshRunnable.
			view.postDelayed(new JPTFListViewRefreshRunnable(this), 20);
		} else if (state != JPTFListView.State.REFRESHING) {
			// Reached only when no refresh was queued and the saved state is not refreshing.
			view.setState(JPTFListView.State.PULL_TO_REFRESH);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {
		state = view.state;

		ViewGroup.LayoutParams lp = view.getLayoutParams();
		headerHeight = lp.height;
		lp.height = view.getHeight() - heightOffset;
		view.setLayoutParams(lp);
		if (view.scrollbarEnabled) {
			view.setVerticalScrollBarEnabled(false);
		}
	}
}
