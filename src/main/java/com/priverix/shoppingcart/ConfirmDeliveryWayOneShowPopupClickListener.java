/*
 * Click handler that opens the activity's popup as a drop-down anchored to the clicked view,
 * together with its cover layout.
 */
package com.priverix.shoppingcart;

import android.view.View;
import android.view.View.OnClickListener;

import com.telneza.utils.PopupHelper;

class ConfirmDeliveryWayOneShowPopupClickListener implements OnClickListener {

	final ConfirmDeliveryWayOneActivity activity;

	ConfirmDeliveryWayOneShowPopupClickListener(ConfirmDeliveryWayOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		PopupHelper.showPopupDropDown(activity.popupWindow,
				activity.popupCoverLayout, v);
	}

}
