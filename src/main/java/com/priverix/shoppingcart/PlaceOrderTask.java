package com.priverix.shoppingcart;

import android.os.Message;
import android.util.Log;

import com.telneza.utils.JsonMapper;

/**
 * Sends no request itself. It parses the response already held in receiptTitle.
 */
class PlaceOrderTask implements Runnable {
    final NewShoppingcartConfirmTwoActivity activity;

    PlaceOrderTask(NewShoppingcartConfirmTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message msg = this.activity.handler.obtainMessage();
        Log.e("", String.valueOf(activity.receiptTitle));
        // Null means no response and posts 5. Otherwise it posts 3 on success, or 4 with taxInfo's
        // message.
        if (this.activity.receiptTitle != null) {
            this.activity.taxInfo = JsonMapper.parseApiResult(this.activity.receiptTitle);
            if (this.activity.taxInfo.isSuccess()) {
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
