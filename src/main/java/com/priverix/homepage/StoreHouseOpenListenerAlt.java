/*
 * Click listener that starts StoreHouseShowActivity with an intent carrying no extras and not for
 * result, behaving the same as StoreHouseOpenListener.
 */
package com.priverix.homepage;

import android.content.Intent;
import android.view.View;

import com.j1j2.priverix.StoreHouseShowActivity;

final class StoreHouseOpenListenerAlt implements View.OnClickListener {
	private final NewGoodsDetailsActivity activity;
	StoreHouseOpenListenerAlt(NewGoodsDetailsActivity activity) {
		this.activity = activity;
	}
	public void onClick(View v) {
		Intent intent = new Intent(activity,
				StoreHouseShowActivity.class);
		activity.startActivity(intent);
	}
}
