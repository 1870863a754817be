/*
 * Click callback for the dialog warning about an empty phone field; its click handler takes no
 * action.
 */
package com.j1j2.priverix.register;

import android.view.View;

import com.j1j2.utils.widget.ViewClickCallback;

class FindPassWordDialogCallback implements ViewClickCallback {

	final FindPassWordSendCodeListener	listener;


	FindPassWordDialogCallback(FindPassWordSendCodeListener listener) {
		this.listener = listener;
	}


	@Override
	public void onViewClicked(View view) {

		/* Do Nothing */
	}
}
