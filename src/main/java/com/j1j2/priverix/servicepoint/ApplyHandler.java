/*
 * Turns the result code that ApplySubmitTask posts into on-screen feedback. Code 0 shows a success
 * dialog whose confirm button finishes the activity. Code 1 shows a failure toast with the
 * server's message, and code 2 a network-failure toast; any other code is ignored.
 */
package com.j1j2.priverix.servicepoint;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.telneza.utils.DialogHelper;

/**
 * 处理UI更新
 * 
 */
class ApplyHandler extends Handler {
	
	final ServicePointApplyActivity activity;
	
	ApplyHandler(ServicePointApplyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(final Message msg) {
		switch (msg.what) {
			// 成功
			case 0:
				DialogHelper.show(this.activity, false, "提示", "申请成功！", "确定", "取消", new DialogFinishListener(this),
						null);
				break;
			// 错误
			case 1:
				// Reads activity.result. ApplySubmitTask assigns it before it sends code 1, so the
				// text comes from the reply just parsed.
				Toast.makeText(this.activity, "申请失败，" + this.activity.result.getMessage(), Toast.LENGTH_SHORT).show();
				break;
			// 网络连接错误
			case 2:
				Toast.makeText(this.activity, "网络连接失败", Toast.LENGTH_SHORT).show();
				break;
		}
	}
}
