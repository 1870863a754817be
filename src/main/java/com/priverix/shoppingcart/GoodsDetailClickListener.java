/*
 * When clicked, opens ShoppingCartConfirmGoodsDetailActivity from the order confirmation activity,
 * with no extras and no result expected.
 */
package com.priverix.shoppingcart;

import android.content.Intent;
import android.view.View;

/**
 * 物品详情点击监听器
 */
class GoodsDetailClickListener implements View.OnClickListener{

	/** 订单确认送货活动*/
	private final ConfirmDeliveryOrderActivity activity;

	/**
	 * 构造函数
	 * @param activity 送货活动
	 */
	GoodsDetailClickListener(ConfirmDeliveryOrderActivity activity){
		this.activity = activity;
	}

	/** @see View.OnClickListener#onClick(View) */
	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(activity,
				ShoppingCartConfirmGoodsDetailActivity.class);
		// Uses startActivity rather than startActivityForResult, so nothing comes back to this
		// activity.
		activity.startActivity(intent);
	}
}
