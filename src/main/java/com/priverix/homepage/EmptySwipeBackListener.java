/*
 * Meets the SwipeBackListener interface with empty callbacks, so scroll state changes, edge
 * touches and threshold crossings during swipe-back cause no extra work.
 */
package com.priverix.homepage;

import com.j1j2.utils.widget.swipeback.SwipeBackListener;

class EmptySwipeBackListener implements SwipeBackListener {
    final NewGoodsDetailsActivity activity;

    EmptySwipeBackListener(NewGoodsDetailsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onScrollStateChange(int state, float scrollPercent) {

    }

    @Override
    public void onEdgeTouch(int oritentationEdgeFlag) {

    }

    @Override
    public void onScrollOverThreshold() {

    }
}
