/*
 * On click, copies the typed card number into the activity's cardText on the UI thread, starts
 * BindCardRunnable on a new thread and covers the screen with the loading view.
 */
package com.j1j2.priverix.individualcenter;

import android.view.View;

import com.telneza.utils.LoadingCover;
import com.j1j2.priverix.R;

class BindCardClickListener implements View.OnClickListener{
	final BindingVIPCardActivity activity;
	
	BindCardClickListener(BindingVIPCardActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.cardText = activity.cardNumberEdit.getText().toString();
		
		new Thread(new BindCardRunnable(activity)).start();
		LoadingCover.showLoadingCover(activity, R.id.cover,null,null);
	}
	
}
