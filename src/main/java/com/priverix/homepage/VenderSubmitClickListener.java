/*
 * Each click starts a new thread running VenderSubmitTask, whose result reaches VenderHandler.
 * Repeated clicks make separate submissions, run one at a time by the task's lock.
 */
package com.priverix.homepage;

import android.view.View;

class VenderSubmitClickListener implements View.OnClickListener {
	VenderSubmitClickListener(VenderActivity venderActivity) {
		this.activity = venderActivity;
	}

	final VenderActivity activity;

	@Override
	public void onClick(View v) {
		new Thread(new VenderSubmitTask(activity)).start();
	}
}
