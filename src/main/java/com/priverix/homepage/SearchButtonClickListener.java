package com.priverix.homepage;

import android.view.View;

/**
 * Runs the activity's search when the button is pressed.
 */
class SearchButtonClickListener implements View.OnClickListener{

		final NewSearchActivity activity;
		
		SearchButtonClickListener(NewSearchActivity activity){
			this.activity = activity;
		}
		
		@Override
		public void onClick(View v) {
			activity.search();
			
		}

	}
