/*
 * On click, asks in a dialog whether to make the call. Only the confirm button gets a callback,
 * CallConfirmListener, and the other button's listener is null.
 */
package com.priverix.homepage;

import android.view.View;

import com.telneza.utils.DialogHelper;

class CallPhoneClickListener implements View.OnClickListener {
	CallPhoneClickListener(VenderActivity venderActivity) {
		this.activity = venderActivity;
	}

	final VenderActivity activity;

	@Override
	public void onClick(View v) {
		DialogHelper.show(activity, true, "提示", "是否拨打400-555-0100", "确定", "取消",
				new CallConfirmListener(CallPhoneClickListener.this), null);
	}
}
