/*
 * Picks a keyword from the new search screen's history list. It returns the keyword to the caller
 * under the "key" extra with result code 12345, moves it to the front of the stored history, and
 * closes the screen.
 */
package com.priverix.homepage;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class NewSearchHistoryItemClickListener implements AdapterView.OnItemClickListener{

		final NewSearchActivity activity;

		NewSearchHistoryItemClickListener(NewSearchActivity activity){
			this.activity = activity;
		}
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Intent intent = new Intent();
			// The item position indexes straight into historyList, so the list must stay in the
			// same order as the rows the adapter shows.
			intent.putExtra("key", (String) activity.historyList.get(position));
			// The result is set before finish so that the caller actually receives it.
			activity.setResult(12345, intent);
			SearchHistoryFragment.saveSearchKeyword(activity.prefs, (String) activity.historyList.get(position));
			activity.finish();
		}
		
	}
