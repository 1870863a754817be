package com.priverix.homepage;

import android.view.View;

final class NoOpClickListenerAlt implements View.OnClickListener {
	private final NewGoodsDetailsActivity activity;
	NoOpClickListenerAlt(NewGoodsDetailsActivity activity) {
		this.activity = activity;
	}
	/**
	 * Clicks here are taken and do nothing.
	 */
	public void onClick(View v) {
	}
}
