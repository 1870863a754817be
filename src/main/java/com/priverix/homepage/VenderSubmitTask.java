package com.priverix.homepage;

import android.os.Message;
import android.util.Log;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

class VenderSubmitTask implements Runnable {
	VenderSubmitTask(VenderActivity venderActivity) {
		this.activity = venderActivity;
	}

	final VenderActivity activity;

	private static final Object SUBMIT_LOCK = new Object();

	@Override
	public void run() {
		Message msg = activity.handler.obtainMessage();
		synchronized (SUBMIT_LOCK) {

		// The three fields are sent as typed. No trimming or empty check happens here.
		activity.agentApplyJson = ShopApi.applyForAgent(
				activity.applyerNameEdit.getText().toString(),
				activity.applyerPhoneEdit.getText().toString(),
				activity.venderNameEdit.getText().toString());
		Log.e("jsonStr", "" + activity.agentApplyJson);
		// Null means no response and maps to 2. A parsed result is stored in agentApplyResult before
		// posting, so the handler can show its message.
		if (activity.agentApplyJson != null) {
			activity.agentApplyResult = JsonMapper
					.parseApiResult(activity.agentApplyJson);
			if (activity.agentApplyResult.isSuccess()) {
				// 申请成功
				msg.what = 0;
				activity.handler.sendMessage(msg);
			} else {
				// 申请失败
				msg.what = 1;
				activity.handler.sendMessage(msg);
			}
		} else {
			// 网络连接失败
			msg.what = 2;
			activity.handler.sendMessage(msg);
		}
		}
	}
}
