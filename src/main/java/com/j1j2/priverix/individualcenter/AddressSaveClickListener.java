/*
 * Save button handler: name, phone, address and coordinate text must all be non-empty before
 * AddressSaveTask starts on a new thread; otherwise a notice dialog lists the required fields.
 */
package com.j1j2.priverix.individualcenter;

import android.view.View;

import com.j1j2.priverix.R;
import com.telneza.utils.DialogHelper;
import com.telneza.utils.LoadingCover;

class AddressSaveClickListener implements View.OnClickListener {
	final AddressAddNewActivity activity;

	AddressSaveClickListener(AddressAddNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if ((!activity.receiverAddressEdit.getText().toString().equals("")) && (!activity.receiverTelEdit.getText().toString().equals("")) && (!activity.receiverNameEdit.getText().toString().equals("")) && (!activity.locationText.getText().toString().equals(""))) {
			new Thread(new AddressSaveTask(activity)).start();
			// AddressAddNewHandler hides this cover once the save, or the default-address call
			// that follows it, reports back.
			LoadingCover.showLoadingCover(activity, R.id.cover, null, null);
		} else {
			DialogHelper.show(activity, true, "提示", "姓名、电话、地址、坐标不能为空", "确定", "", new AddressEmptyFieldsDialogListener(this), null);
		}
	}
}
