/*
 * Action bar sort-button listener that opens or closes the sort panel through
 * ThirdSortFragment.toggleShelter.
 */
package com.priverix.homepage;

import android.view.View;

class SortButtonClickListener implements View.OnClickListener {
	final ThirdSortFragment thirdSortFragment;
	
	SortButtonClickListener(ThirdSortFragment fragment) {
		thirdSortFragment = fragment;
	}

	public void onClick(View v) {
		thirdSortFragment.toggleShelter();
	}
}
