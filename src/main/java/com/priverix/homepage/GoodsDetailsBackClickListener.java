/*
 * Back button listener for GoodsDetailsActivity; each click hands control to the activity's
 * goBack.
 */
package com.priverix.homepage;

import android.view.View;

// 点击返回
class GoodsDetailsBackClickListener implements View.OnClickListener {
	GoodsDetailsBackClickListener(GoodsDetailsActivity goodsDetailsActivity) {
		this.activity = goodsDetailsActivity;
	}

	final GoodsDetailsActivity activity;

	@Override
	public void onClick(View v) {
		activity.goBack();
	}
}
