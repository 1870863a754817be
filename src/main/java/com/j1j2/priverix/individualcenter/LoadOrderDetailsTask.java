/*
 * Fetches the product lines of one order on a background thread, using the activity's orderId and
 * the stored user id and name. It hands the outcome to OrdersDetailsHandler as code 0, 1 or 2. On
 * success the parsed lines go into activity.list, which the handler binds to the list view and
 * totals.
 */
package com.j1j2.priverix.individualcenter;

import android.os.Message;
import android.util.Log;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

class LoadOrderDetailsTask implements Runnable {
    LoadOrderDetailsTask(OrdersDetailsActivity ordersDetailsActivity) {
        activity = ordersDetailsActivity;
    }

    public void run() {
        Message message = activity.handler.obtainMessage();
        activity.orderDetailsJson = ShopApi.queryOrderProductDetails(activity.orderId, activity.prefs.getString("userid", ""), activity.prefs.getString("username", ""));
        Log.e("jsonStr", String.valueOf(activity.orderDetailsJson));
        if (activity.orderDetailsJson != null) {
            activity.orderDetailsResult = JsonMapper.parseApiResult(activity.orderDetailsJson);

            if (activity.orderDetailsResult.isSuccess()) {
                // list must be set before the message is sent, because the handler reads it as
                // soon as code 0 arrives.
                activity.list = JsonMapper.parseCartItems(activity.orderDetailsResult.getData());

                message.what = 0;
                activity.handler.sendMessage(message);
            } else {
                message.what = 1;
                activity.handler.sendMessage(message);
            }
        } else {
            message.what = 2;
            activity.handler.sendMessage(message);
        }
    }

    final OrdersDetailsActivity activity;
}
