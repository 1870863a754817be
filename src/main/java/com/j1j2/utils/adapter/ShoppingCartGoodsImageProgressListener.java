/*
 * Image progress callback for the cart confirmation goods list that ignores every progress update.
 */
package com.j1j2.utils.adapter;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class ShoppingCartGoodsImageProgressListener implements ImageLoadingProgressListener {
    final ShoppingCartConfirmGoodsDetailAdapter adapter;

    ShoppingCartGoodsImageProgressListener(ShoppingCartConfirmGoodsDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onProgressUpdate(String imageUri, View view, int current, int total) {
    }
}
