/*
 * Key handler that closes the activity's popup and its cover on the back key and leaves every
 * other key to normal handling.
 */
package com.priverix.shoppingcart;

import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnKeyListener;

import com.telneza.utils.PopupHelper;

class BackKeyListener implements OnKeyListener {

	final ConfirmDeliveryWayOneActivity activity;

	BackKeyListener(ConfirmDeliveryWayOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			PopupHelper.dismissPopup(activity.popupWindow,
					activity.popupCoverLayout);
			// Returning true consumes the back key, so it only closes the popup and goes no
			// further.
			return true;
		} else {
			return false;
		}
	}

}
