/*
 * Takes a string result and jumps the city list to the adapter section keyed by the string's first
 * character.
 */
package com.j1j2.priverix;

import com.j1j2.utils.widget.StringResultListener;

class LocationSectionIndexListener implements StringResultListener {

	final LocationActivity locationActivity;
	
	LocationSectionIndexListener(LocationActivity locationActivity) {
		this.locationActivity = locationActivity;
	}
	
	@Override
	public void onStringResult(String result) {
		int position = locationActivity.cityAdapter.getPositionForSection(result.charAt(0));
		// A position of -1 means the adapter has no section for that character, so the list stays
		// where it is; an empty result throws at charAt(0).
		if (position != -1) {
			locationActivity.listView.setSelection(position);
		}
	}
}
