package com.priverix.homepage;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.telneza.utils.DialogHelper;

@SuppressLint("HandlerLeak")
class VenderHandler extends Handler {
	VenderHandler(VenderActivity venderActivity) {
		this.activity = venderActivity;
	}

	final VenderActivity activity;

	@Override
	public void handleMessage(Message msg) {
		// Codes come from VenderSubmitTask: 0 is success, 1 a refusal with a server message, and 2
		// no response.
		switch (msg.what) {
		case 0:
			// 提交成功
			DialogHelper.show(activity, false, "提示", "申请成功！", "确定",
					"取消", new VenderSuccessListener(VenderHandler.this), null);
			break;
		// agentApplyResult was set by the task before it posted code 1, so its message is available
		// here.
		case 1:
			// 提交失败
			Toast.makeText(activity, "申请失败," + activity.agentApplyResult.getMessage(),
					Toast.LENGTH_SHORT).show();
			break;
		case 2:
			// 网络连接失败
			Toast.makeText(activity, "网络连接失败", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
}
