/*
 * Closes the message screen through MessageActivity.closeScreen() when its back view is tapped.
 */
package com.j1j2.priverix.individualcenter;

import android.view.View;

class MessageBackClickListener implements
		android.view.View.OnClickListener {

	final MessageActivity activity;

	MessageBackClickListener(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.closeScreen();
	}
}
