/*
 * Opens NewSearchActivity for a result, so the search screen's return reaches MainActivity's
 * result handling tagged with request code 12345.
 */
package com.j1j2.priverix;

import android.content.Intent;
import android.view.View;

import com.priverix.homepage.NewSearchActivity;

class OpenSearchClickListener implements View.OnClickListener {
	final MainActivity activity;
	OpenSearchClickListener(MainActivity activity) {
		this.activity = activity;
	}
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(activity,
					NewSearchActivity.class);
			activity.startActivityForResult(intent, 12345);

	}

}
