/*
 * Opens the password-change screen when its view is clicked, starting SettingChangePswActivity
 * from the account-and-safety activity it was built with.
 */
package com.j1j2.priverix.individualcenter;

import android.content.Intent;
import android.view.View;

class AccountSafeChangePswClickListener implements View.OnClickListener{
	final AccountAndSafeActivity activity;
	
	AccountSafeChangePswClickListener(AccountAndSafeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {		
		Intent intent = new Intent(activity,SettingChangePswActivity.class);
		activity.startActivity(intent);	
	}	
}
