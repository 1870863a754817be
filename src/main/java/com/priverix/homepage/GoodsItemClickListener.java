/*
 * Handles taps in the goods list. It records the tapped index, opens NewGoodsDetailsActivity for
 * that product with request code 1, and starts a GoodsHitReporter thread to count the view.
 */
package com.priverix.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.shop.vo.Product;

class GoodsItemClickListener implements AdapterView.OnItemClickListener {
    final GoodsListFragment goodsFragment;

    GoodsItemClickListener(GoodsListFragment goodsFragment) {
        this.goodsFragment = goodsFragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Row positions are one ahead of goodsList indices: row 1 maps to index 0. The same
        // position - 1 is used for both lookups below.
        goodsFragment.selectedIndex = position - 1;
        Intent intent;
        Bundle bundle;

        intent = new Intent(goodsFragment.getActivity(), NewGoodsDetailsActivity.class);
        bundle = new Bundle();
        // The product id is what is sent under the "goodsID" key.
        bundle.putString("goodsID", ((Product) goodsFragment.goodsList.get(position - 1)).getProductId());
        intent.putExtras(bundle);
        goodsFragment.startActivityForResult(intent, 1);

        // The click does not wait for this thread; the details screen opens whether or not the
        // report succeeds.
        Thread hitThread = new Thread(new GoodsHitReporter(goodsFragment, ((Product) goodsFragment.goodsList.get(position - 1)).getProductId()));
        hitThread.start();
    }
}
