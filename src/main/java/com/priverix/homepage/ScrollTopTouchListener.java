/*
 * Watches touch moves to show or hide the back-to-top layout.
 */
package com.priverix.homepage;

import android.view.MotionEvent;
import android.view.View;

final class ScrollTopTouchListener implements View.OnTouchListener {
	final NewGoodsDetailsActivity activity;
	ScrollTopTouchListener(NewGoodsDetailsActivity activity) {
		this.activity = activity;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int scrollY = v.getScrollY();
		int height = v.getHeight();
		int scrollViewMeasuredHeight = activity.scrollView.getChildAt(0)
				.getMeasuredHeight();
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			// An offset of 10 px or less counts as the top and hides the layout. Anything more
			// shows it and attaches a new ScrollToTopClickListener.
			if (scrollY <= 10) {
				System.out.println("滑动到了顶端 view.getScrollY()=" + scrollY);
				activity.backTopLayout.setVisibility(View.INVISIBLE);
			} else {
				activity.backTopLayout.setVisibility(View.VISIBLE);
				activity.backTopLayout.setOnClickListener(new ScrollToTopClickListener(
						this));
			}
			// The bottom is reached when the offset plus the visible height equals the content's
			// measured height. That case is only logged.
			if ((scrollY + height) == scrollViewMeasuredHeight) {
				System.out.println("滑动到了底部 scrollY=" + scrollY);
				System.out.println("滑动到了底部 height=" + height);
				System.out.println("滑动到了底部 scrollViewMeasuredHeight="
						+ scrollViewMeasuredHeight);
			}
			break;
		}
		// Returning false leaves the event unconsumed, so the scroll view still scrolls.
		return false;
	}
}
