/*
 * Swipe-back callback for GoodsDetailsActivity. All three methods have empty bodies, so scroll,
 * edge touch and threshold events trigger nothing here.
 */
package com.priverix.homepage;

import com.j1j2.utils.widget.swipeback.SwipeBackListener;

class GoodsSwipeBackListener implements SwipeBackListener {
	GoodsSwipeBackListener(GoodsDetailsActivity goodsDetailsActivity) {
		this.activity = goodsDetailsActivity;
	}

	final GoodsDetailsActivity activity;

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
