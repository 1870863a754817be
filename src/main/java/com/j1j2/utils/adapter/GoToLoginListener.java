/*
 * Click handler for the guide's login button that starts the login screen, then finishes the guide
 * activity so Back does not return to it.
 */
package com.j1j2.utils.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.j1j2.priverix.LoginActivity;

class GoToLoginListener implements OnClickListener {
	
	final GuidePagerAdapter guidePager;
	
	GoToLoginListener(GuidePagerAdapter guidePager)
	{
		this.guidePager = guidePager;
	}


	@Override
	public void onClick(View v) {
				Intent intent = new Intent(guidePager.activity, LoginActivity.class);
				guidePager.activity.startActivity(intent);
				guidePager.activity.finish();
	}
}
