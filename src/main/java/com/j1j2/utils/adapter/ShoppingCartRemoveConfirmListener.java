package com.j1j2.utils.adapter;

import android.view.View;

import com.j1j2.utils.widget.ViewClickCallback;

class ShoppingCartRemoveConfirmListener implements ViewClickCallback {
    final ShoppingCartRemoveClickListener listener;
    private final int position;

    ShoppingCartRemoveConfirmListener(ShoppingCartRemoveClickListener listener, int p) {
        this.listener = listener;
        position = p;
    }

    @Override
    public void onViewClicked(View view) {
        // The key passed is getProductId() of the goods at this position.
        // ShoppingCartGoodsClickListener sends the same value as goodsID.
        listener.adapter.shoppingCartFragment.deleteGoods(listener.adapter.shoppingCart.getGoodsList().get(position).getProductId());
    }
}
