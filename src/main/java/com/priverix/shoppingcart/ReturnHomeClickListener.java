/*
 * Broadcasts the main activity action with purpose homepage, sets result code 1600 and finishes
 * the completion page; the view-order button does the same with order and 1601.
 */
package com.priverix.shoppingcart;

import android.content.Intent;
import android.view.View;

class ReturnHomeClickListener implements View.OnClickListener{
	final ShoppingCartConfirmCompleteActivity activity;

	ReturnHomeClickListener(ShoppingCartConfirmCompleteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		//跳转到首页
		Intent intent=new Intent("com.j1j2.priverix.MainActivity");
		intent.putExtra("purpose", "homepage");
		//发送广播
		activity.sendBroadcast(intent);
		activity.setResult(1600);
		//销毁当前页面
		activity.finish();
	}
}
