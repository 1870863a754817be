package com.priverix.homepage;

import android.content.Intent;
import android.view.View;

/**
 * Clicks on the records row open the purchase records of these goods.
 */
final class GoodsRecordsOpenListener implements View.OnClickListener {
	private final NewGoodsDetailsHandler handler;
	GoodsRecordsOpenListener(NewGoodsDetailsHandler handler) {
		this.handler = handler;
	}
	public void onClick(View v) {
		handler.activity.startActivity(new Intent(handler.activity, NewGoodsDetailsRecordsActivity.class)
				.putExtra("goodsID", handler.activity.goodsInfo.getGoodsId())
				.putExtra("sell", "" + handler.activity.goodsInfo.getSalesCount()));
	}
}
