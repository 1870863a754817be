/*
 * Background job that queries the user's delivery time, with userid and username from preferences.
 * It stores the raw JSON, the parsed result and orderInfo in the activity, then posts 9 when
 * orderInfo is orderable, 10 when not, 11 on a server failure and 12 when no response came back.
 */
package com.priverix.shoppingcart;

import android.os.Message;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

class LoadDefaultAddressTask implements Runnable {
    final NewShoppingcartConfirmTwoActivity activity;

    LoadDefaultAddressTask(NewShoppingcartConfirmTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message message = this.activity.handler.obtainMessage();
        this.activity.deliveryTimeJson = ShopApi.queryUserDeliveryTime(this.activity.preferences.getString("userid", ""),
                this.activity.preferences.getString("username", ""));
        if (this.activity.deliveryTimeJson != null) {
            this.activity.deliveryTimeResult = JsonMapper.parseApiResult(this.activity.deliveryTimeJson);
            if (this.activity.deliveryTimeResult.isSuccess()) {
                this.activity.orderInfo = JsonMapper.parseOrderAvailability(this.activity.deliveryTimeResult.getData());
                // Only code 9 has a handler case that carries the flow on; it derives
                // remainingMillis and options from orderInfo.
                if (this.activity.orderInfo.isOrderable()) {
                    message.what = 9;
                    this.activity.handler.sendMessage(message);
                } else {
                    message.what = 10;
                    this.activity.handler.sendMessage(message);
                }
            } else {
                //配送时间错
                message.what = 11;
                this.activity.handler.sendMessage(message);
            }
        } else {
            message.what = 12;
            this.activity.handler.sendMessage(message);
        }
    }
}
