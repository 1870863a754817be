/*
 * Background job that loads the shopping cart into the activity's cart field before posting 0,
 * where the handler shows the amount, quantity and payable total. A server failure posts 1 and no
 * response posts 2. Handler cases 6 and 13 start it, and cases 0, 1 and 2 all hide the cover.
 */
package com.priverix.shoppingcart;

import android.os.Message;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

class LoadGoodsListTask implements Runnable {
    final NewShoppingcartConfirmTwoActivity activity;

    LoadGoodsListTask(NewShoppingcartConfirmTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message msg = this.activity.handler.obtainMessage();
        this.activity.cartOrCouponJson = ShopApi.queryShopCart(this.activity.preferences.getString("userid", ""),
                this.activity.preferences.getString("username", ""));
        if (this.activity.cartOrCouponJson != null) {
            this.activity.goodsResult = JsonMapper.parseApiResult(this.activity.cartOrCouponJson);
            if (this.activity.goodsResult.isSuccess()) {
                this.activity.cart = JsonMapper.parseShopCart(this.activity.goodsResult.getData());
                msg.what = 0;
                this.activity.handler.sendMessage(msg);
            } else {
                msg.what = 1;
                this.activity.handler.sendMessage(msg);
            }
        } else {
            msg.what = 2;
            this.activity.handler.sendMessage(msg);
        }
    }

}
