/*
 * Back button listener for VenderActivity; each click hands control to the activity's goBack.
 */
package com.priverix.homepage;

import android.view.View;

// 点击返回
class VenderClickListener implements View.OnClickListener {
	VenderClickListener(VenderActivity venderActivity) {
		this.activity = venderActivity;
	}

	final VenderActivity activity;

	@Override
	public void onClick(View v) {
		activity.goBack();
	}
}
