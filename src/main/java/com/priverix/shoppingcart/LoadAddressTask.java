/*
 * Background job that fetches the user's default address, using userid and username from
 * preferences (an empty string when missing). It stores the raw JSON, the parsed result and, on
 * success, receiverAddress in the activity before posting 6. A server failure posts 7 and no
 * response posts 8.
 */
package com.priverix.shoppingcart;

import android.os.Message;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

class LoadAddressTask implements Runnable {
    final NewShoppingcartConfirmTwoActivity activity;

    LoadAddressTask(NewShoppingcartConfirmTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The message is taken before the network call and is sent on exactly one branch.
        Message msg = this.activity.handler.obtainMessage();
        this.activity.addressJson = ShopApi.queryUserDefaultAddress(this.activity.preferences.getString("userid", ""),
                this.activity.preferences.getString("username", ""));
        if (this.activity.addressJson != null) {
            this.activity.addressResult = JsonMapper.parseApiResult(this.activity.addressJson);
            if (this.activity.addressResult.isSuccess()) {
                this.activity.receiverAddress = JsonMapper.parseAddress(this.activity.addressResult.getData());
                msg.what = 6;
                this.activity.handler.sendMessage(msg);
            } else {
                //无默认地址
                msg.what = 7;
                this.activity.handler.sendMessage(msg);
            }
        } else {
            msg.what = 8;
            this.activity.handler.sendMessage(msg);
        }
    }
}
