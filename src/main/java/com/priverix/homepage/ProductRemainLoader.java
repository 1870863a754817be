package com.priverix.homepage;

import android.os.Message;
import android.util.Log;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

/**
 * Runs off the UI thread. It posts 16 with updateInfo set, 15 when the API reports failure, or 17
 * when there is no response.
 */
class ProductRemainLoader implements Runnable {
    final GoodsListFragment goodsFragment;
    private String productId;

    public ProductRemainLoader(GoodsListFragment goodsFragment, String productId) {
        this.goodsFragment = goodsFragment;
        this.productId = productId;
    }

    @Override
    public void run() {
        Message message = goodsFragment.messageHandler.obtainMessage();
        // The raw response is kept on the fragment in productRemainsJson.
        goodsFragment.productRemainsJson = ShopApi.queryProductRemains(productId);

        Log.e("productRemainStr", "" + goodsFragment.productRemainsJson);
        if (goodsFragment.productRemainsJson != null) {
            goodsFragment.productRemainsResult = JsonMapper.parseApiResult(goodsFragment.productRemainsJson);
            if (goodsFragment.productRemainsResult.isSuccess()) {
                goodsFragment.updateInfo = JsonMapper.parseProductSales(goodsFragment.productRemainsResult.getData());
                message.what = 16;
                goodsFragment.messageHandler.sendMessage(message);
            } else {
                message.what = 15;
                goodsFragment.messageHandler.sendMessage(message);
            }
        } else {
            message.what = 17;
            goodsFragment.messageHandler.sendMessage(message);
        }
    }
}
