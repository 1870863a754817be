package com.priverix.homepage;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SearchHistoryItemClickListener implements AdapterView.OnItemClickListener{

		final SearchHistoryFragment fragment;
		
		SearchHistoryItemClickListener(SearchHistoryFragment fragment){
			this.fragment = fragment;
		}
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// Returns the tapped history entry with result code 12345 and moves it to the front of
			// saved history.
			Intent intent = new Intent();
			intent.putExtra("key", (String)fragment.searchHistory.get(position));
			fragment.getActivity().setResult(12345, intent);
			SearchHistoryFragment.saveSearchKeyword(fragment.preferences, (String)fragment.searchHistory.get(position));
			fragment.getActivity().finish();
		}
		
	}
