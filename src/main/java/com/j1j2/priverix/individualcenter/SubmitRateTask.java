/*
 * Sends the rating form on a background thread: the user id and name, the order id from the
 * launching intent, three star ratings and the comment. It then posts 0, 1 or 2 to
 * OrdersRateHandler. The parsed reply is kept in rateResult, which the handler reads for its
 * dialog text.
 */
package com.j1j2.priverix.individualcenter;

import android.os.Message;
import android.util.Log;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

class SubmitRateTask implements Runnable {
    SubmitRateTask(OrdersRateActivity ordersRateActivity) {
        activity = ordersRateActivity;
    }

    public void run() {
        Message message = activity.handler.obtainMessage();
        Log.e(activity.prefs.getString("userid", ""), activity.getIntent().getExtras().getString("orderID"));
        // Ratings are cast to int, which drops any fraction, so 3.5 stars is sent as 3. orderID
        // must be an integer string, or parseInt throws.
        activity.rateJson = ShopApi.submitOrderRate(activity.prefs.getString("userid", ""),
                activity.prefs.getString("username", ""),
                Integer.parseInt(activity.getIntent().getExtras().getString("orderID")),
                (int) activity.qualityBar.getRating(),
                (int) activity.deliverSpeedBar.getRating(),
                (int) activity.serviceAttitudeBar.getRating(),
                activity.commentEdit.getText().toString());
        if (activity.rateJson != null) {
            activity.rateResult = JsonMapper.parseApiResult(activity.rateJson);

            if (activity.rateResult.isSuccess()) {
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

    final OrdersRateActivity activity;
}
