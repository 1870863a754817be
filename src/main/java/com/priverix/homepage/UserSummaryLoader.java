/*
 * Runs on a worker thread and reads userid and username from userPrefs, both defaulting to empty
 * strings, to query the cart. The raw JSON, the parsed result and cartInfo are written to the
 * fragment before the message is sent, so the handler can rely on cartInfo when it sees code 4.
 * Codes 4 to 6 share messageHandler with the other loaders' codes without overlap.
 */
package com.priverix.homepage;

import android.os.Message;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

/**
 * Loads the stored user's shopping cart into cartInfo. It posts 4 on success, 5 on API failure
 * and 6 on no response.
 */
class UserSummaryLoader implements Runnable {
    final GoodsListFragment goodsFragment;

    UserSummaryLoader(GoodsListFragment goodsFragment) {
        this.goodsFragment = goodsFragment;
    }

    @Override
    public void run() {
        Message message = goodsFragment.messageHandler.obtainMessage();
        goodsFragment.cartJson = ShopApi.queryShopCart(goodsFragment.userPrefs.getString("userid", ""),
                goodsFragment.userPrefs.getString("username", ""));

        if (goodsFragment.cartJson != null) {

            goodsFragment.cartResult = JsonMapper.parseApiResult(goodsFragment.cartJson);
            if (goodsFragment.cartResult.isSuccess()) {
                goodsFragment.cartInfo = JsonMapper.parseShopCart(goodsFragment.cartResult.getData());
                message.what = 4;
                goodsFragment.messageHandler.sendMessage(message);
            } else {

                message.what = 5;
                goodsFragment.messageHandler.sendMessage(message);
            }
        } else {

            message.what = 6;
            goodsFragment.messageHandler.sendMessage(message);
        }
    }
}
