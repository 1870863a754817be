package com.priverix.shoppingcart;

import android.os.Message;
import android.util.Log;

import com.telneza.utils.JsonMapper;

/**
 * Sends no request itself. It parses the response already held in placeOrderJson.
 */
class PlaceOrderTask implements Runnable {
    final NewShoppingcartConfirmTwoActivity activity;

    PlaceOrderTask(NewShoppingcartConfirmTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message msg = this.activity.handler.obtainMessage();
        Log.e("", String.valueOf(activity.placeOrderJson));
        // Null means no response and posts 5. Otherwise it posts 3 on success, or 4 with placeOrderResult's
        // message.
        if (this.activity.placeOrderJson != null) {
            this.activity.placeOrderResult = JsonMapper.parseApiResult(this.activity.placeOrderJson);
            if (this.activity.placeOrderResult.isSuccess()) {
                msg.what = 3;
                this.activity.handler.sendMessage(msg);
            } else {
                msg.what = 4;
                this.activity.handler.sendMessage(msg);
            }
        } else {
            msg.what = 5;
            this.activity.handler.sendMessage(msg);
        }
    }

}
