/*
 * Broadcasts the main activity action with purpose order, sets result code 1601 and finishes the
 * completion page, mirroring the home button's homepage and 1600.
 */
package com.priverix.shoppingcart;

import android.content.Intent;
import android.view.View;

class ViewOrderClickListener implements View.OnClickListener{
	final ShoppingCartConfirmCompleteActivity activity;

	ViewOrderClickListener(ShoppingCartConfirmCompleteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		//跳转到订单页面
		Intent intent=new Intent("com.j1j2.priverix.MainActivity");
		intent.putExtra("purpose", "order");
		//发送广播
		activity.sendBroadcast(intent);
		activity.setResult(1601);
		//销毁当前页面
		activity.finish();
	}
}
