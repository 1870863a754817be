/*
 * Wipes the stored search history for the new search screen, then switches that screen to its
 * empty-history display.
 */
package com.priverix.homepage;

import android.view.View;

class SearchHistoryClearListener implements View.OnClickListener{

		final NewSearchActivity activity;
	
		SearchHistoryClearListener(NewSearchActivity activity){
			this.activity = activity;
		}
		
		@Override
		public void onClick(View v) {
			// The preferences, the in-memory list and the adapter are passed together so the
			// stored keywords and the shown list are cleared in one call.
			NewSearchActivity.clearHistory(activity.prefs, activity.historyList, activity.historyAdapter);
			// The empty state is shown only after the clear call has returned.
			activity.showEmptyHistory();
		}

	}
