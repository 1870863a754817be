/*
 * Shows or hides the goods parameter list on each click.
 */
package com.priverix.homepage;

import android.view.View;

final class ExpandToggleListener implements View.OnClickListener {
	private final NewGoodsDetailsHandler handler;
	ExpandToggleListener(NewGoodsDetailsHandler handler) {
		this.handler = handler;
	}
	public void onClick(View v) {
		// Uses the parity of scrollPosition: even shows the list and odd hides it. With a counter
		// starting at 0, clicks alternate show, hide, show.
		if (handler.activity.scrollPosition % 2 == 0) {
			handler.activity.parameterList.setVisibility(View.VISIBLE);
		} else {
			handler.activity.parameterList.setVisibility(View.GONE);
		}
		handler.activity.scrollPosition++;
	}
}
