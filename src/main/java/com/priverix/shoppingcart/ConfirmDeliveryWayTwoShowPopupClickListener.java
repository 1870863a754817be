/*
 * Opens the way-two activity's popup as a drop-down under whichever view was clicked.
 */
package com.priverix.shoppingcart;

import android.view.View;

import com.telneza.utils.PopupHelper;

class ConfirmDeliveryWayTwoShowPopupClickListener implements View.OnClickListener{

	/**
	 * Read on every click, so popupWindow and popupCover must be set before the first click.
	 */
	final ConfirmDeliveryWayTwoActivity activity;

	ConfirmDeliveryWayTwoShowPopupClickListener(ConfirmDeliveryWayTwoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Shows popupWindow with popupCover, anchored below the clicked view.
		PopupHelper.showPopupDropDown(activity.popupWindow, activity.popupCover, v);
	}

}
