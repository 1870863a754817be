/*
 * Confirms receipt of an order on a background thread, sending the user id and name from
 * preferences with the given code. It posts 3, 4 or 5 to the orders handler for success, refusal
 * or no reply, and these codes share that handler with the list-loading codes.
 */
package com.j1j2.priverix.individualcenter;

import android.os.Message;
import android.util.Log;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

class ConfirmOrderTask implements Runnable {
    public ConfirmOrderTask(OrdersActivity ordersActivity, String string) {
        confirmCode = string;
        activity = ordersActivity;
    }

    public void run() {
        Message msg = activity.handler.obtainMessage();
        activity.confirmReceiveJson = ShopApi.confirmReceive(activity.userPrefs.getString("userid", ""), activity.userPrefs.getString("username", ""), confirmCode);

        Log.e("confirmStr", String.valueOf(activity.confirmReceiveJson));
        // Only a null reply counts as no reply here. Parsed results go into confirmReceiveResult,
        // whose message the handler shows for code 4.
        if (activity.confirmReceiveJson != null) {
            activity.confirmReceiveResult = JsonMapper.parseApiResult(activity.confirmReceiveJson);

            if (activity.confirmReceiveResult.isSuccess()) {
                msg.what = 3;
                activity.handler.sendMessage(msg);
            } else {
                msg.what = 4;
                activity.handler.sendMessage(msg);
            }
        } else {
            msg.what = 5;
            activity.handler.sendMessage(msg);
        }

    }

    final OrdersActivity activity;

    String confirmCode;
}
