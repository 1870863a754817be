/*
 * Asks the server, on a worker thread, whether the stored user can currently order, and posts the
 * answer to the fragment's messageHandler. It posts 7 when the parsed availability says yes, 8
 * when it says no, 9 when the API reports failure and 10 when no response came back. The raw JSON,
 * the parsed result and the availability object are written to the fragment before the message is
 * sent, so the handler can read cutoffTime for codes 7 and 8.
 */
package com.priverix.homepage;

import android.os.Message;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

class UserInfoLoader implements Runnable {
    final GoodsListFragment goodsFragment;

    UserInfoLoader(GoodsListFragment goodsFragment) {
        this.goodsFragment = goodsFragment;
    }

    @Override
    public void run() {
        Message message = goodsFragment.messageHandler.obtainMessage();
        // userid and username default to empty strings when not stored, and the query is still
        // sent with them.
        goodsFragment.deliveryTimeJson = ShopApi.queryUserDeliveryTime(goodsFragment.userPrefs.getString("userid", ""),
                goodsFragment.userPrefs.getString("username", ""));
        if (goodsFragment.deliveryTimeJson != null) {
            goodsFragment.deliveryTimeResult = JsonMapper.parseApiResult(goodsFragment.deliveryTimeJson);
            if (goodsFragment.deliveryTimeResult.isSuccess()) {
                goodsFragment.cutoffTime = JsonMapper.parseOrderAvailability(goodsFragment.deliveryTimeResult.getData());
                if (goodsFragment.cutoffTime.isAvailable()) {
                    message.what = 7;
                    goodsFragment.messageHandler.sendMessage(message);
                } else {
                    message.what = 8;
                    goodsFragment.messageHandler.sendMessage(message);
                }

            } else {
                message.what = 9;
                goodsFragment.messageHandler.sendMessage(message);
            }

        } else {
            message.what = 10;
            goodsFragment.messageHandler.sendMessage(message);
        }
    }
}
