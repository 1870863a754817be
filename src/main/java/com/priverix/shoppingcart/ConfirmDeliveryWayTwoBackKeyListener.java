/*
 * Lets the back key close the activity's popup and its cover instead of leaving the screen.
 */
package com.priverix.shoppingcart;

import android.view.KeyEvent;
import android.view.View;

import com.telneza.utils.PopupHelper;

class ConfirmDeliveryWayTwoBackKeyListener implements View.OnKeyListener{

	final ConfirmDeliveryWayTwoActivity activity;

	ConfirmDeliveryWayTwoBackKeyListener(ConfirmDeliveryWayTwoActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {

		if(keyCode == KeyEvent.KEYCODE_BACK){
			PopupHelper.dismissPopup(activity.popupWindow, activity.popupCover);
			// Returning true consumes the key. Both the down and up events of the back key land
			// here, since the key action is not checked.
			return true;
		}

		return false;
	}

}
