/*
 * Click listener on the purchase records screen that leaves it by calling the activity's goBack.
 */
package com.priverix.homepage;

import android.view.View;

final class RecordsBackListener implements View.OnClickListener {
	private final NewGoodsDetailsRecordsActivity activity;
	RecordsBackListener(NewGoodsDetailsRecordsActivity activity) {
		this.activity = activity;
	}
	public void onClick(View v) {
		activity.goBack();
	}
}
