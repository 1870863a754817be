/*
 * Callback for the cancel button of the clear-cart dialog; its onViewClicked does nothing, so
 * cancelling leaves the cart as it was.
 */
package com.priverix.shoppingcart;

import android.view.View;

import com.j1j2.utils.widget.ViewClickCallback;

class ClearCartCancelListener implements ViewClickCallback{
	final ClearCartClickListener clearListener;
	
	ClearCartCancelListener(ClearCartClickListener clearListener){
		this.clearListener = clearListener;
	}

	@Override
	public void onViewClicked(View view) {

	}
}
