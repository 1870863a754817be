/*
 * Moves the user from the first registration step to the login screen, then slides the step
 * closed.
 */
package com.j1j2.priverix.register;

import android.content.Intent;
import android.view.View;

import com.j1j2.priverix.LoginActivity;

class LoginNavigateClickListener implements View.OnClickListener {

	final NewRegisterStepOneActivity activity;
	LoginNavigateClickListener(NewRegisterStepOneActivity activity) {
     this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity,
				LoginActivity.class);
		// REORDER_TO_FRONT brings an existing login activity in the task forward instead of
		// stacking a new copy.
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		activity.startActivity(intent);
		activity.scrollToFinishActivity();
	}

}
