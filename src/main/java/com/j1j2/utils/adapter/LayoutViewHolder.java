/*
 * Holds one row's layout and its two text views so the row can be reused without new lookups.
 */
package com.j1j2.utils.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewHolder
 */
public class LayoutViewHolder {
    public LinearLayout layout;
    public TextView textView;
    public TextView tagView;
}
