/*
 * Opens the address manager for a result under request code 999, so the confirm page can tell this
 * return apart from the 6352 add-address launch.
 */
package com.priverix.shoppingcart;

import android.content.Intent;
import android.view.View;

import com.j1j2.priverix.individualcenter.AddressManagerActivity;

class ShoppingCartConfirmOpenAddressManagerListener implements View.OnClickListener {
	final ShoppingCartConfirmActivity activity;

	ShoppingCartConfirmOpenAddressManagerListener(ShoppingCartConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,
				AddressManagerActivity.class);
		// 跳转到地址管理页面
		activity.startActivityForResult(intent,999);
	}
}
