package com.j1j2.utils.widget.swipeback;

/**
 * Told of a swipe-back gesture: state and scrolled fraction, the edge touched, and the finish threshold passed.
 */
public interface SwipeBackListener {
	void onScrollStateChange(int state, float scrollPercent);

	void onEdgeTouch(int edgeFlag);

	void onScrollOverThreshold();
}
