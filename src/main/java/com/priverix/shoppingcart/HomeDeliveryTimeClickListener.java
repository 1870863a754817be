/*
 * Fills the shared time picker with the second date and slot lists (dateLabels2, timeSlots2), then
 * shows its popup at the bottom of mainLayout together with the cover layout.
 */
package com.priverix.shoppingcart;

import android.view.Gravity;
import android.view.View;

import com.telneza.utils.PopupHelper;

class HomeDeliveryTimeClickListener implements View.OnClickListener{
	final ConfirmDeliveryActivity activity;
	
	HomeDeliveryTimeClickListener(ConfirmDeliveryActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		activity.timePicker.setItems(activity.dateLabels2, activity.timeSlots2);
		PopupHelper.showPopupAtLocation(activity.timePickerPopup, activity.coverLayout, activity.mainLayout, Gravity.BOTTOM, 0, 0);
	}

}
