/*
 * Runs on a worker thread. It sends the three form fields to ShopApi, stores the raw JSON and the
 * parsed result on the activity, and posts a code to the activity's handler for ApplyHandler to
 * display.
 */
package com.j1j2.priverix.servicepoint;

import android.os.Message;
import android.util.Log;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

/**
 * 提交数据
 * 
 */
class ApplySubmitTask implements Runnable {
	
	final ServicePointApplyActivity activity;
	
	ApplySubmitTask(ServicePointApplyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		Message msg = activity.handler.obtainMessage();
		activity.jsonStr = ShopApi.applyForServicePoint(activity.nameInput.getText().toString(), activity.phoneInput.getText()
				.toString(), activity.addressInput.getText().toString());
		Log.e("jsonStr", String.valueOf(activity.jsonStr));
		// A null reply is treated as a network failure (code 2). Otherwise the parsed result's
		// isSuccess picks code 0 or code 1.
		if (activity.jsonStr != null) {
			// 获取返回内容处理
			activity.result = JsonMapper.parseApiResult(activity.jsonStr);
			if (activity.result.isSuccess()) {
				msg.what = 0;
				activity.handler.sendMessage(msg);
			} else {
				msg.what = 1;
				activity.handler.sendMessage(msg);
			}
		} else {
			// 提示网络连接失败
			msg.what = 2;
			activity.handler.sendMessage(msg);
		}
	}

}
