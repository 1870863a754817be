/*
 * Holds the title view of one sort grid cell and its adapter.
 */
package com.j1j2.utils.adapter;

import android.widget.TextView;

	class SortGridViewHolder {
		SortGridViewHolder(NewFirstSortGirdViewAdapter adapter) {
			this.adapter = adapter;
		}

		final NewFirstSortGirdViewAdapter adapter;

		public TextView titleView;
	}
