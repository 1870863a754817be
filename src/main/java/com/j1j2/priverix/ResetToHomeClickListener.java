/*
 * Returns MainActivity to its first tab. It resets the action bar, pops the whole fragment back
 * stack and selects tab 0. It then shows a plain Fragment tagged "test" and pops the back stack
 * once more.
 */
package com.j1j2.priverix;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

class ResetToHomeClickListener implements View.OnClickListener {
	final MainActivity activity;
	ResetToHomeClickListener(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
			activity.initActionBar();
			activity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		    activity.tabHost.setCurrentTab(0);
			activity.showFragment(activity.getSupportFragmentManager(), Fragment.class, "test", null);
			activity.getSupportFragmentManager().popBackStack();
	}
}
