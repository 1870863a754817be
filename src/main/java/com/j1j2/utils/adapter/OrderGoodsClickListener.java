/*
 * Opens NewGoodsDetailsActivity for the CartItem at position in the adapter's orderDetailsList,
 * passing its product id in a Bundle under "goodsID". The item is looked up when clicked, so the
 * list contents at that moment decide which product opens.
 */
package com.j1j2.utils.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.priverix.homepage.NewGoodsDetailsActivity;
import com.shop.vo.CartItem;

class OrderGoodsClickListener implements View.OnClickListener {

	private final int position;

	OrderGoodsClickListener(NewOrderDetailsAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	final NewOrderDetailsAdapter adapter;

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context,
				NewGoodsDetailsActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("goodsID", ((CartItem)adapter.orderDetailsList.get(position)).getProductId());
		intent.putExtras(bundle);
		adapter.context.startActivity(intent);
	}
}
