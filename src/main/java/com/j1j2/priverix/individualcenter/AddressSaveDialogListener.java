/*
 * Confirm callback for the address-updated dialog after an edit of a non-default address: sets
 * result code 10086 and closes the screen.
 */
package com.j1j2.priverix.individualcenter;

import android.view.View;

import com.j1j2.utils.widget.ViewClickCallback;

class AddressSaveDialogListener implements ViewClickCallback {
	final AddressAddNewHandler owner;

	AddressSaveDialogListener(AddressAddNewHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onViewClicked(View v) {
		owner.activity.setResult(10086); // 返回码
		owner.activity.close();
	}
}
