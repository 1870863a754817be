/*
 * Answers the prompt's download button by opening the progress dialog, which itself starts the
 * background download.
 */
package com.telneza.utils;

import android.view.View;

import com.j1j2.utils.widget.ViewClickCallback;

class DownloadClickListener implements ViewClickCallback {
	final UpdateChecker checker;
	DownloadClickListener(UpdateChecker checker) {
		this.checker = checker;
	}
	
	@Override
	public void onViewClicked(View v) {
		checker.showUpdateDialog();
	}
}
