/*
 * Back-to-top click: scrolls the activity's scroll view to its top and hides the button.
 * ScrollTopTouchListener shows the button again after a later scroll.
 */
package com.priverix.homepage;

import android.view.View;
import android.widget.ScrollView;

final class ScrollToTopClickListener implements View.OnClickListener {
	private final ScrollTopTouchListener handler;
	ScrollToTopClickListener(ScrollTopTouchListener handler) {
		this.handler = handler;
	}
	public void onClick(View v) {
		handler.activity.scrollView
				.fullScroll(ScrollView.FOCUS_UP);
		handler.activity.backTopLayout.setVisibility(View.INVISIBLE);
	}
}
