/*
 * Holds one search-history row's text view and delete icon, plus its owning adapter.
 */
package com.j1j2.utils.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class SearchHistoryViewHolder {
	public SearchHistoryViewHolder(NewSearchHistoryAdapter adapter) {
		this.adapter = adapter;
	}
	
	final NewSearchHistoryAdapter adapter;
	
	TextView textView;
	ImageView deleteView;
}
