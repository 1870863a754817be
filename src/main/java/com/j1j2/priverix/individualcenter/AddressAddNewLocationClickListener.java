/*
 * Opens the location confirmation screen for the typed address, or shows a notice dialog when the
 * address field is empty.
 */
package com.j1j2.priverix.individualcenter;

import android.content.Intent;
import android.view.View;

import com.j1j2.priverix.register.NewRegisterConfirmLocationActivity;
import com.telneza.utils.DialogHelper;

class AddressAddNewLocationClickListener implements View.OnClickListener {
	final AddressAddNewActivity activity;

	AddressAddNewLocationClickListener(AddressAddNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Only zero-length text is refused, so an address made of spaces still launches the
		// picker. The reply comes back to the activity's onActivityResult under request code 1111.
		if (activity.receiverAddressEdit.getText().toString().length() != 0) {
			Intent i = new Intent(activity, NewRegisterConfirmLocationActivity.class);
			i.putExtra("address", activity.receiverAddressEdit.getText().toString());
			activity.startActivityForResult(i, 1111);
		} else {
			DialogHelper.show(activity, false, "提示", "请输入详细地址！", "确定", "", new AddressEmptyDialogListener(this), null);
		}
	}
}
