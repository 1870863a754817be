/*
 * Passes a click on its view to the binding activity's back handling, as if the system back key
 * were pressed.
 */
package com.j1j2.priverix.individualcenter;

import android.view.View;

class BackClickListener implements View.OnClickListener{
	final BindingVIPCardActivity activity;
	
	BackClickListener(BindingVIPCardActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
