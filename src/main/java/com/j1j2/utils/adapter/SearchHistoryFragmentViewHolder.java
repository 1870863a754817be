/*
 * Caches the name view of one search-history row.
 */
package com.j1j2.utils.adapter;

import android.widget.TextView;

/**
 * ViewHolder
 */
public class SearchHistoryFragmentViewHolder {
    TextView nameView;
    final SearchHistoryAdapter adapter;

    public SearchHistoryFragmentViewHolder(SearchHistoryAdapter adapter) {
        this.adapter = adapter;
    }
}
