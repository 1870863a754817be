/*
 * Click listener that starts ServicePointShowActivity with an intent carrying no extras and not
 * for result, behaving the same as ServicePointOpenListener.
 */
package com.priverix.homepage;

import android.content.Intent;
import android.view.View;

import com.j1j2.priverix.ServicePointShowActivity;

final class ServicePointOpenListenerAlt implements View.OnClickListener {
	private final NewGoodsDetailsActivity activity;
	ServicePointOpenListenerAlt(NewGoodsDetailsActivity activity) {
		this.activity = activity;
	}
	public void onClick(View v) {
		Intent intent = new Intent(
				activity,
				ServicePointShowActivity.class);
		activity.startActivity(intent);
	}
}
