/*
 * Image progress callback for order details that ignores every progress update.
 */
package com.j1j2.utils.adapter;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

/**
 * 忽略图片加载进度
 */
class OrderDetailsImageProgressListener implements ImageLoadingProgressListener {
    final OrderDetailsAdapter adapter;

    OrderDetailsImageProgressListener(OrderDetailsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onProgressUpdate(String imageUri, View view, int current, int total) {
    }
}
