/*
 * Dialog button callback for the main activity whose click does nothing; the activity reference it
 * holds is not used here.
 */
package com.j1j2.priverix;

import android.view.View;

import com.j1j2.utils.widget.ViewClickCallback;

class DialogDismissListener implements ViewClickCallback {

	final MainActivity mainActivity;
	
	DialogDismissListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}
	
	@Override
	public void onViewClicked(View v) {		
	}
}
