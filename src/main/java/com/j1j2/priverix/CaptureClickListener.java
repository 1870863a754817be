/*
 * Click listener that passes every click, whatever the view, to the capture activity's
 * handleClick.
 */
package com.j1j2.priverix;

import android.view.View;

class CaptureClickListener implements View.OnClickListener {

	final MipcaActivityCapture captureActivity;
	
	CaptureClickListener(MipcaActivityCapture captureActivity) {
		this.captureActivity = captureActivity;
	}
	
	public void onClick(View v) {
		captureActivity.handleClick();
	}
}
