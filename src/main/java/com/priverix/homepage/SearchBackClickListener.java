/*
 * Closes the tabbed search screen when its back control is tapped, without setting a result, so
 * the caller gets the default canceled result.
 */
package com.priverix.homepage;

import android.view.View;

class SearchBackClickListener implements View.OnClickListener{

		final SearchActivity activity;
		
		SearchBackClickListener(SearchActivity activity){
			this.activity = activity;
		}
		
		@Override
		public void onClick(View v) {
			activity.finish();
		}
		
	}
