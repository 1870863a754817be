/*
 * Opens the new search screen from the category screen with request code 12345. It uses the
 * fragment's startActivityForResult, so the result comes back to the fragment rather than only to
 * its activity.
 */
package com.priverix.homepage;

import android.content.Intent;
import android.view.View;

class SecondSortSearchClickListener implements View.OnClickListener{

		final SecondSortFragment fragment;
	
		SecondSortSearchClickListener(SecondSortFragment fragment){
			this.fragment = fragment;
		}
		
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(fragment.getActivity(), NewSearchActivity.class);
	    	// The search screens finish with result code 12345 and the keyword under "key", which
	    	// is what the caller receives here.
	    	fragment.startActivityForResult(intent, 12345);
		}

	}
