/*
 * Click listener that sets result code 681 on the activity and then calls its goBack.
 */
package com.priverix.homepage;

import android.view.View;

final class FinishWithResultListener implements View.OnClickListener {
	private final NewGoodsDetailsActivity activity;
	FinishWithResultListener(NewGoodsDetailsActivity activity) {
		this.activity = activity;
	}
	public void onClick(View v) {
		activity.setResult(681);
		activity.goBack();
	}
}
