package com.priverix.homepage;

import android.view.View;

// 点击返回
class GoodsDetailsClickListener2 implements View.OnClickListener {
	GoodsDetailsClickListener2(GoodsDetailsActivity goodsDetailsActivity) {
		this.activity = goodsDetailsActivity;
	}

	final GoodsDetailsActivity activity;

	@Override
	public void onClick(View v) {
		// The back action is handed to the activity's goBack().
		activity.goBack();
	}
}
