package com.j1j2.priverix.individualcenter;

import android.view.View;

/**
 * Back button of the order manager; the personal centre reloads its badges when it resumes.
 */
class OrderManagerBackClickListener implements View.OnClickListener {

	final OrderManagerActivity activity;

	OrderManagerBackClickListener(OrderManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.scrollToFinishActivity();
	}
}
