package com.j1j2.utils.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * ViewHolder
 */
public class AddressViewHolder {
    /**
     * Caches one address row's views. deleteView is the tap target for deleting.
     */
    ImageView imageView;
    TextView nameView;
    TextView phoneView;
    TextView addressView;
    TextView areaView;
    TextView defaultView;
    TextView deleteView;
    final AddressManagerAdapter adapter;

    public AddressViewHolder(AddressManagerAdapter adapter) {
        this.adapter = adapter;
    }
}
