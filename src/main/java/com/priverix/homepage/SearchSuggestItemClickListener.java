/*
 * Picks a suggested word from the new search screen's hotWords list. It shows the word in a toast,
 * saves it to history, returns it under "key" with result code 12345, and closes the screen.
 */
package com.priverix.homepage;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class SearchSuggestItemClickListener implements AdapterView.OnItemClickListener{

		final NewSearchActivity activity;
		
		SearchSuggestItemClickListener(NewSearchActivity activity){
			this.activity = activity;
		}
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			Intent intent = new Intent();
			// The position indexes hotWords directly, so the list must match the order of the rows
			// shown.
			intent.putExtra("key", (String) activity.hotWords.get(position));
			Toast.makeText(activity, (CharSequence) activity.hotWords.get(position), Toast.LENGTH_SHORT).show();
			// The history is saved before setResult and finish, so it is stored before the screen
			// closes.
			SearchHistoryFragment.saveSearchKeyword(activity.prefs, (String) activity.hotWords.get(position));
			activity.setResult(12345, intent);
			activity.finish();
		}

	}
