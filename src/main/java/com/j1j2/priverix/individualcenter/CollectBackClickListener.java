/*
 * Click listener that keeps the CollectActivity it was built with and hands each click to it.
 */
package com.j1j2.priverix.individualcenter;

import android.view.View;

class CollectBackClickListener implements View.OnClickListener{
	final CollectActivity activity;
	
	CollectBackClickListener(CollectActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Forwards every click to CollectActivity.handleClick.
		activity.handleClick();
	}
	
}
