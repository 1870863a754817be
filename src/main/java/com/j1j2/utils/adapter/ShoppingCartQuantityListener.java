/*
 * Records a quantity change for one cart item. It writes the new number straight into the cart's
 * quantities array, then stamps the change with System.nanoTime() and passes the stamp to upDate.
 */
package com.j1j2.utils.adapter;

import android.view.View;

import com.j1j2.utils.widget.AddAndSubViewNumberListener;

/**
 * 修改数量
 */
class ShoppingCartQuantityListener implements AddAndSubViewNumberListener {
    final ShoppingCartItemAdapter adapter;
    private final int position;

    ShoppingCartQuantityListener(ShoppingCartItemAdapter adapter, int p) {
        this.adapter = adapter;
        position = p;
    }

    @Override
    public void onNumberChanged(View v, int num) {
        // The getQuantities() array is changed in place and is not copied.
        adapter.shoppingCart.getQuantities()[position] = num;
        // The stamp identifies the latest change. ShoppingCartUpdateTask commits only if
        // lastClickTime still equals the stamp it was given.
        adapter.lastClickTime = System.nanoTime();
        adapter.upDate(adapter.lastClickTime);
    }
}
