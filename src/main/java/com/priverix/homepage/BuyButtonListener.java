/*
 * Handles the buy button. When the is_login preference is true, it starts AddToCartRunnable on a
 * new thread. Otherwise it opens the login screen for a result, with 8426 sent both as the
 * questCode extra and as the request code.
 */
package com.priverix.homepage;

import android.content.Intent;
import android.view.View;

import com.j1j2.priverix.LoginActivity;

final class BuyButtonListener implements View.OnClickListener {
	private final NewGoodsDetailsHandler handler;
	BuyButtonListener(NewGoodsDetailsHandler handler) {
		this.handler = handler;
	}
	public void onClick(View v) {
		if (handler.activity.userPrefs.getBoolean(
				"is_login", false)) {
			new Thread(new AddToCartRunnable(handler.activity)).start();
		} else {
			Intent loginIntent = new Intent(handler.activity,
					LoginActivity.class);
			loginIntent.putExtra("questCode", 8426);
			handler.activity.startActivityForResult(loginIntent,
					8426);
		}
	}
}
