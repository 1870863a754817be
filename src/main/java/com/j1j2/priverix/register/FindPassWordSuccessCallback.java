/*
 * Click callback for the password-changed dialog; it reaches the activity through the handler it
 * holds and leaves via goBack.
 */
package com.j1j2.priverix.register;

import android.view.View;

import com.j1j2.utils.widget.ViewClickCallback;

class FindPassWordSuccessCallback implements ViewClickCallback {

	final FindPassWordHandler	handler;


	FindPassWordSuccessCallback(FindPassWordHandler handler) {
		this.handler = handler;
	}


	@Override
	public void onViewClicked(View view) {

		this.handler.activity.goBack();
	}
}
