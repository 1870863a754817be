/*
 * Click handler for a product image page that opens the goods details web view for the adapter's
 * product, passing the product id under the "goodsID" extra.
 */
package com.j1j2.utils.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.priverix.homepage.NewGoodsDetailsWebViewActivity;

class AdvClickListener implements OnClickListener {

	final GoodsDetailsAdvAdapter adapter;

	AdvClickListener(GoodsDetailsAdvAdapter adapter)
	{
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, NewGoodsDetailsWebViewActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("goodsID", adapter.goods.getGoodsId());
		intent.putExtras(bundle);
		// Request code 1 is returned to the launching activity's onActivityResult, so it can tell
		// that the result came from this screen.
		adapter.activity.startActivityForResult(intent, 1);
	}
}
