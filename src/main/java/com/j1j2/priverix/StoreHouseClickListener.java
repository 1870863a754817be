/*
 * Click listener that passes every click to the store house activity's handleClick.
 */
package com.j1j2.priverix;

import android.view.View;

class StoreHouseClickListener implements View.OnClickListener {

	final StoreHouseShowActivity storeHouseActivity;
	
	StoreHouseClickListener(StoreHouseShowActivity storeHouseActivity) {
		this.storeHouseActivity = storeHouseActivity;
	}

	public void onClick(View v) {
		storeHouseActivity.handleClick();
	}
}
