/*
 * Confirm callback for the address-added dialog: sets result code 10087, which differs from the
 * 10086 used after edits, then closes the add/edit screen.
 */
package com.j1j2.priverix.individualcenter;

import android.view.View;

import com.j1j2.utils.widget.ViewClickCallback;

class AddressCreatedDialogListener implements ViewClickCallback {
	final AddressAddNewHandler owner;

	AddressCreatedDialogListener(AddressAddNewHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onViewClicked(View v) {
		owner.activity.setResult(10087); // 返回码
		owner.activity.close();
	}
}
