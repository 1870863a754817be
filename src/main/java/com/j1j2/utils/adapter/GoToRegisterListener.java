/*
 * Click handler for the guide's register button that opens the first registration step, then
 * finishes the guide activity so Back from registration skips the guide.
 */
package com.j1j2.utils.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.j1j2.priverix.register.NewRegisterStepOneActivity;

class GoToRegisterListener implements OnClickListener {
	
	final GuidePagerAdapter guidePager;
	
	GoToRegisterListener(GuidePagerAdapter guidePager)
	{
		this.guidePager = guidePager;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(guidePager.activity, NewRegisterStepOneActivity.class);
		guidePager.activity.startActivity(intent);
		guidePager.activity.finish();
	}
}
