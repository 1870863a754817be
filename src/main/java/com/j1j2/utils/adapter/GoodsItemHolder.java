package com.j1j2.utils.adapter;

import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewHolder of a goods row (R.layout goods item): the views every goods-list adapter binds.
 */
class GoodsItemHolder {
    final BaseAdapter adapter;
    ImageView tagView;
    ImageView imageView;
    TextView selectedView;
    TextView nameView;
    TextView priceView;
    TextView tradePriceView;
    TextView standardView;
    TextView limitView;
    TextView sellsView;
    LinearLayout itemLayout;

    GoodsItemHolder(BaseAdapter adapter) {
        this.adapter = adapter;
    }
}
