package com.priverix.homepage;

import android.view.View;

/**
 * Clicks on the records row are taken and do nothing.
 */
final class NoOpClickListener implements View.OnClickListener {
	private final GoodsDetailsHandler2 handler;
	NoOpClickListener(GoodsDetailsHandler2 handler) {
		this.handler = handler;
	}
	public void onClick(View v) {}
}
