/*
 * Dismisses the dialog held by the activity of the given MainMessageHandler. That dialog must be
 * non-null when the click arrives.
 */
package com.j1j2.priverix;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
	final MainMessageHandler dialogHost;
	DismissDialogClickListener(MainMessageHandler dialogHost) {
		this.dialogHost = dialogHost;
	}
	@Override
	public void onClick(View view) {
		this.dialogHost.activity.dialog.dismiss();
	}

}
