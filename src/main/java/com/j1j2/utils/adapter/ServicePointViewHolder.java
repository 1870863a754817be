/*
 * Caches the views of one service-point row. This covers the name, phone, address, distance and
 * price text, a call button, a layout and an image view.
 */
package com.j1j2.utils.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 缓存空间
 */
class ServicePointViewHolder {
    public TextView nameView;
    public TextView phoneView;
    public TextView addressView;
    public TextView distanceView;
    public TextView priceView;
    public Button callButton;
    public LinearLayout layout;
    public ImageView imageView;
    /**
     * ServicePointImageLoadingListener reads imageView through a holder like this one.
     */
    final ServicePointListAdapter adapter;

    ServicePointViewHolder(ServicePointListAdapter adapter) {
        this.adapter = adapter;
    }
}
