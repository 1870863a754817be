package com.j1j2.utils.adapter;

import android.widget.TextView;

/**
 * ViewHolder
 */
public class SearchHistoryViewHolder2 {
    /**
     * Caches the name view of one search history row.
     */
    TextView nameView;
    final SearchHistoryAdapter adapter;

    public SearchHistoryViewHolder2(SearchHistoryAdapter adapter) {
        this.adapter = adapter;
    }
}
