/*
 * On click, runs ApplySubmitTask for the owning activity on a new thread, so the network submit
 * stays off the UI thread.
 */
package com.j1j2.priverix.servicepoint;

import android.view.View;

/**
 * 申请按钮监听器
 * 
 */
class ApplyClickListener implements View.OnClickListener {
	final ServicePointApplyActivity activity;

	ApplyClickListener(ServicePointApplyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// 提交数据
		new Thread(new ApplySubmitTask(this.activity)).start();
	}
}
