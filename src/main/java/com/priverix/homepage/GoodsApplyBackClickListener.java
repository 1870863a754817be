/*
 * Back button listener for GoodsApplyActivity; each click hands control to the activity's goBack.
 */
package com.priverix.homepage;

import android.view.View;

// 点击返回
class GoodsApplyBackClickListener implements View.OnClickListener {
	GoodsApplyBackClickListener(GoodsApplyActivity goodsApplyActivity) {
		this.activity = goodsApplyActivity;
	}

	final GoodsApplyActivity activity;

	@Override
	public void onClick(View v) {
		activity.goBack();
	}
}
