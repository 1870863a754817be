/*
 * Click handler that hands a view click to the activity's back handling, so the view acts like the
 * back key.
 */
package com.priverix.shoppingcart;

import android.view.View;
import android.view.View.OnClickListener;

class BackClickListener implements OnClickListener {

	final ConfirmDeliveryWayOneActivity activity;

	BackClickListener(ConfirmDeliveryWayOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}

}
