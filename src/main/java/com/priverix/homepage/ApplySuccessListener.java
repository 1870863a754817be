/*
 * Button callback for the apply success dialog; a click finishes the activity held by the
 * GoodsApplyHandler that showed the dialog.
 */
package com.priverix.homepage;

import android.view.View;

import com.j1j2.utils.widget.ViewClickCallback;

class ApplySuccessListener implements ViewClickCallback {
	ApplySuccessListener(GoodsApplyHandler goodsApplyHandler) {
		this.owner = goodsApplyHandler;
	}

	final GoodsApplyHandler owner;

	@Override
	public void onViewClicked(View view) {
		owner.activity.finish();
	}
}
