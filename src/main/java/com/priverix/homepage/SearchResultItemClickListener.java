/*
 * Opens NewGoodsDetailsActivity for a tapped related-goods row and reports a view of that product
 * on a separate thread. Unlike GoodsItemClickListener, it reads from relatedGoods and does not set
 * selectedIndex.
 */
package com.priverix.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.shop.vo.Product;

class SearchResultItemClickListener implements AdapterView.OnItemClickListener {
    final GoodsListFragment goodsFragment;

    SearchResultItemClickListener(GoodsListFragment goodsFragment) {
        this.goodsFragment = goodsFragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent intent;
        Bundle bundle;
        intent = new Intent(goodsFragment.getActivity(),
                NewGoodsDetailsActivity.class);
        bundle = new Bundle();
        // position - 1 maps the list row to its relatedGoods index. The product id goes out as
        // goodsID.
        bundle.putString(
                "goodsID",
                ((Product) goodsFragment.relatedGoods.get(position - 1)).getProductId());
        intent.putExtras(bundle);
        // Request code 1 is also the one GoodsItemClickListener uses.
        goodsFragment.startActivityForResult(intent, 1);
        // The hit report runs on its own thread because it calls the network API, and the click
        // returns without waiting for it.
        Thread hitThread = new Thread(
                new GoodsHitReporter(
                        goodsFragment,
                        ((Product) goodsFragment.relatedGoods.get(position - 1))
                                .getProductId()));
        hitThread.start();
    }
}
