package com.j1j2.utils.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * ViewHolder
 */
public class AddressViewHolder {
    /**
     * Caches one address row's views. deleteButton is the tap target for deleting.
     */
    ImageView imageView;
    TextView receiverAddressView;
    TextView receiverNameView;
    TextView receiverTelView;
    TextView deleteButton;
    TextView modifyButton;
    TextView useButton;
    final AddressManagerAdapter adapter;

    public AddressViewHolder(AddressManagerAdapter adapter) {
        this.adapter = adapter;
    }
}
