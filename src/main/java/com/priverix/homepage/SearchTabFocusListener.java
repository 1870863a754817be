/*
 * Switches the tabbed search screen to its history page, position 1, whenever the watched view
 * gains focus.
 */
package com.priverix.homepage;

import android.view.View;

class SearchTabFocusListener implements View.OnFocusChangeListener{

		final SearchActivity activity;
		
		SearchTabFocusListener(SearchActivity activity){
			this.activity = activity;
		}
		
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			// Losing focus does nothing, so the current page stays as it is.
			if (hasFocus) {
				activity.viewPager.setCurrentItem(1);
			}
		}

}
