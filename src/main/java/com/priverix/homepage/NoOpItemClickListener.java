/*
 * List item-click listener whose handler takes no action, so taps on a list it is attached to are
 * ignored.
 */
package com.priverix.homepage;

import android.view.View;
import android.widget.AdapterView;

class NoOpItemClickListener implements AdapterView.OnItemClickListener{

	final NewSearchActivity activity;
	
	NoOpItemClickListener(NewSearchActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}
}
