/*
 * Checkout button: without the "canBuy" preference (default false) it opens UpdateVipActivity.
 * Otherwise it opens ConfirmDeliveryActivity for a result, with request code 1581, the number the
 * fragment's onActivityResult compares the result code against.
 */
package com.priverix.shoppingcart;

import android.content.Intent;
import android.view.View;

import com.j1j2.priverix.individualcenter.UpdateVipActivity;

class ShoppingCartSubmitOrderClickListener implements View.OnClickListener{
	final ShoppingCartFragment fragment;
	
	ShoppingCartSubmitOrderClickListener(ShoppingCartFragment fragment){
		this.fragment = fragment;
	}
	
	public void onClick(View view) {
		if (!fragment.prefs.getBoolean("canBuy", false)) {
			// 跳转到不可下单页面
			Intent intent = new Intent(fragment.getActivity(),UpdateVipActivity.class);
			fragment.startActivity(intent);
		} else {
			// 跳转到可下单页面
			Intent intent = new Intent(fragment.getActivity(),ConfirmDeliveryActivity.class);
			fragment.getActivity().startActivityForResult(intent, 1581);
		}

	}

}
