/*
 * Confirm callback for the dialog shown after an edited address has also been set as default on
 * the server: sets result code 10086, then closes the screen.
 */
package com.j1j2.priverix.individualcenter;

import android.view.View;

import com.j1j2.utils.widget.ViewClickCallback;

class AddressUpdatedDialogListener implements ViewClickCallback {
	final AddressAddNewHandler owner;

	AddressUpdatedDialogListener(AddressAddNewHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onViewClicked(View v) {
		owner.activity.setResult(10086); // 返回码
		owner.activity.close();
	}
}
