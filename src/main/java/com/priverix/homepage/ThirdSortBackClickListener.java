/*
 * Back-button listener for ThirdSortFragment's action bar that pops the activity's support
 * fragment back stack.
 */
package com.priverix.homepage;

import android.view.View;

class ThirdSortBackClickListener implements View.OnClickListener {
	final ThirdSortFragment thirdSortFragment;

	ThirdSortBackClickListener(ThirdSortFragment fragment) {
		thirdSortFragment = fragment;
	}

	public void onClick(View v) {
		thirdSortFragment.getActivity().getSupportFragmentManager()
				.popBackStack();
	}
}
