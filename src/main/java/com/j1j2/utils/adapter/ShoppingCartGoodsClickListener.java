/*
 * Opens NewGoodsDetailsActivity for one cart item. It uses the item's getProductId() as "goodsID"
 * and starts the activity from adapter.context.
 */
package com.j1j2.utils.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.priverix.homepage.NewGoodsDetailsActivity;

class ShoppingCartGoodsClickListener implements View.OnClickListener {
    final ShoppingCartItemAdapter adapter;
    private final int position;

    ShoppingCartGoodsClickListener(ShoppingCartItemAdapter adapter, int p) {
        this.adapter = adapter;
        position = p;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, NewGoodsDetailsActivity.class);
        Bundle bundle = new Bundle();
        // The product is looked up by position when clicked, so it reflects the cart's goods list
        // at that moment.
        bundle.putString("goodsID", adapter.shoppingCart.getGoodsList().get(position).getProductId());
        intent.putExtras(bundle);
        adapter.context.startActivity(intent);
    }
}
