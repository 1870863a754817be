/*
 * Click listener that leaves the goods details screen by calling the activity's goBack.
 */
package com.priverix.homepage;

import android.view.View;

final class CloseListener implements View.OnClickListener {
	private final NewGoodsDetailsActivity activity;
	CloseListener(NewGoodsDetailsActivity activity) {
		this.activity = activity;
	}
	public void onClick(View v) {
		activity.goBack();
	}
}
