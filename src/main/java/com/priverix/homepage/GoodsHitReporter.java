/*
 * Reports one view of a product id to the server. The item click listeners run it on its own
 * thread because it makes a network call whose result is not used.
 */
package com.priverix.homepage;

import com.telneza.utils.ShopApi;

class GoodsHitReporter implements Runnable {
    final GoodsListFragment goodsFragment;
    private String goodsId;

    public GoodsHitReporter(GoodsListFragment goodsFragment, String goodsId) {
        this.goodsFragment = goodsFragment;
        this.goodsId = goodsId;
    }

    @Override
    public void run() {
        ShopApi.updateProductViews(goodsId);
    }
}
