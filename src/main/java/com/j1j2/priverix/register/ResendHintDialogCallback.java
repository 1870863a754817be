/*
 * Callback for the dialog that ResendClickListener shows when the phone field is empty; clicking
 * it does nothing.
 */
package com.j1j2.priverix.register;

import android.view.View;

import com.j1j2.utils.widget.ViewClickCallback;

class ResendHintDialogCallback implements ViewClickCallback {

		final ResendClickListener parentListener;
		ResendHintDialogCallback(ResendClickListener parentListener) {
	     this.parentListener = parentListener;
		}

	@Override
	public void onViewClicked(View view) {
	

	}

}
