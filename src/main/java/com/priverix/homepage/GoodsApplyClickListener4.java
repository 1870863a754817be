package com.priverix.homepage;

import android.view.View;

// 点击返回
class GoodsApplyClickListener4 implements View.OnClickListener {
	GoodsApplyClickListener4(GoodsApplyActivity goodsApplyActivity) {
		this.activity = goodsApplyActivity;
	}

	final GoodsApplyActivity activity;

	@Override
	public void onClick(View v) {
		// The back action is handed to the activity's goBack().
		activity.goBack();
	}
}
