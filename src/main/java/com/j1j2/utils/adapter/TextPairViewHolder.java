package com.j1j2.utils.adapter;

import android.widget.TextView;

/**
 * ViewHolder with name and value.
 */
final class TextPairViewHolder {
    /**
     * Caches the name view and the value view of one row.
     */
    TextView titleView;
    TextView catalogView;
}
