/*
 * Footer click handler that checks the "is_login" flag at click time. A guest is sent to
 * LoginActivity and a logged-in user to GoodsApplyActivity, so a login made since the screen
 * opened counts on the next tap.
 */
package com.priverix.homepage;

import android.content.Intent;
import android.view.View;

import com.j1j2.priverix.LoginActivity;

class ThirdSortGoodsApplyClickListener implements View.OnClickListener {
	final ThirdSortFragment thirdSortFragment;

	ThirdSortGoodsApplyClickListener(ThirdSortFragment fragment) {
		thirdSortFragment = fragment;
	}

	public void onClick(View v) {
		if (!thirdSortFragment.userPrefs.getBoolean("is_login", false)) {
			Intent intent = new Intent(thirdSortFragment.getActivity(),
					LoginActivity.class);
			thirdSortFragment.startActivity(intent);
		} else {
			Intent intent = new Intent(thirdSortFragment.getActivity(),
					GoodsApplyActivity.class);
			thirdSortFragment.startActivity(intent);
		}
	}
}
