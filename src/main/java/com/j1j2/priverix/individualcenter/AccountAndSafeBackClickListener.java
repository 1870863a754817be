/*
 * Passes every click on its view to the activity's handleClick method, using the activity it was
 * built with.
 */
package com.j1j2.priverix.individualcenter;

import android.view.View;

class AccountAndSafeBackClickListener implements View.OnClickListener {
	
    final AccountAndSafeActivity activity;

    AccountAndSafeBackClickListener(AccountAndSafeActivity act) {
        activity = act;
    }


    @Override
    public void onClick(View v) {
        activity.handleClick();
    }
}
