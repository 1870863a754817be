/*
 * Opens NewGoodsDetailsWebViewActivity for the current goods, passing its id as the goodsID extra.
 * It starts that screen for result with request code 1, so the details activity can receive a
 * result when it closes.
 */
package com.priverix.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class OpenWebDetailsListener implements View.OnClickListener {
	private final NewGoodsDetailsHandler handler;
	OpenWebDetailsListener(NewGoodsDetailsHandler handler) {
		this.handler = handler;
	}
	public void onClick(View v) {
		Intent intent = new Intent(
				handler.activity,
				NewGoodsDetailsWebViewActivity.class);
		Bundle bundleIntro = new Bundle();
		bundleIntro.putString("goodsID",
				handler.activity.goodsInfo.getGoodsId());
		intent.putExtras(bundleIntro);
		handler.activity.startActivityForResult(intent, 1);
	}
}
