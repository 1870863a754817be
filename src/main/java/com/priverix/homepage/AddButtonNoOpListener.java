/*
 * Click listener for the goods details screen that accepts clicks and takes no action on them.
 */
package com.priverix.homepage;

import android.view.View;

final class AddButtonNoOpListener implements View.OnClickListener {
	private final NewGoodsDetailsActivity activity;
	AddButtonNoOpListener(NewGoodsDetailsActivity activity) {
		this.activity = activity;
	}
	public void onClick(View v) {
	}
}
