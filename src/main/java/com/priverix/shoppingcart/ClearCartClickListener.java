/*
 * Clear-cart button handler that opens a confirm dialog; the confirm callback starts the clear and
 * the cancel callback does nothing.
 */
package com.priverix.shoppingcart;

import android.view.View;

import com.telneza.utils.DialogHelper;

class ClearCartClickListener implements View.OnClickListener{
	final ShoppingCartFragment fragment;
	
	ClearCartClickListener(ShoppingCartFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		DialogHelper.show(this.fragment.getActivity(), true, "提示", "是否清空购物车", "确定", "取消", new ClearCartConfirmListener(this), new ClearCartCancelListener(this));
	}

}
