/*
 * Cancel callback for the remove-goods dialog. It does nothing, so the item stays in the cart.
 */
package com.j1j2.utils.adapter;

import android.view.View;

import com.j1j2.utils.widget.ViewClickCallback;

class ShoppingCartRemoveCancelListener implements ViewClickCallback {
    final ShoppingCartRemoveClickListener listener;

    ShoppingCartRemoveCancelListener(ShoppingCartRemoveClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewClicked(View view) {

    }
}
