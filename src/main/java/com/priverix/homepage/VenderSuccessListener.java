/*
 * Button callback for the agent apply success dialog; a click finishes the activity held by
 * VenderHandler.
 */
package com.priverix.homepage;

import android.view.View;

import com.j1j2.utils.widget.ViewClickCallback;

class VenderSuccessListener implements ViewClickCallback {
	VenderSuccessListener(VenderHandler venderHandler) {
		this.owner = venderHandler;
	}

	final VenderHandler owner;

	@Override
	public void onViewClicked(View view) {
		owner.activity.finish();
	}
}
