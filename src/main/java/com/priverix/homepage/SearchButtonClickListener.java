package com.priverix.homepage;

import android.view.View;

/**
 * Back button of the search screen: leaves it without a result.
 */
class SearchButtonClickListener implements View.OnClickListener{

		final NewSearchActivity activity;
		
		SearchButtonClickListener(NewSearchActivity activity){
			this.activity = activity;
		}
		
		@Override
		public void onClick(View v) {
			activity.goBack();
			
		}

	}
