/*
 * Caches a label and a count view for one row.
 */
package com.j1j2.utils.adapter;

import android.widget.TextView;

/**
 * ViewHolder
 */
public class TextPairItemViewHolder {
    public TextView textView;
    public TextView countView;
}
