/*
 * Empties the tabbed search screen's search field when its clear control is tapped, and skips the
 * setText call when the field is already empty.
 */
package com.priverix.homepage;

import android.view.View;

class SearchClearTextListener implements View.OnClickListener{

		final SearchActivity activity;
		
		SearchClearTextListener(SearchActivity activity){
			this.activity = activity;
		}
		
		@Override
		public void onClick(View v) {
			if(!activity.searchEdit.getText().toString().equals(""))
			activity.searchEdit.setText("");
		}

	}
