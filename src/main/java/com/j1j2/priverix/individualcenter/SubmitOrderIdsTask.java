/*
 * Reports the orders on a freshly loaded page to the server as read, on a background thread, and
 * posts 6, 7 or 8 to OrdersListHandler for success, refusal or no reply. The constructor turns
 * each record's order number into an int up front, so run only sends that array with orderType and
 * the user id.
 */
package com.j1j2.priverix.individualcenter;

import android.os.Message;
import android.util.Log;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;
import com.shop.vo.OrderRecord;

import java.util.List;

class SubmitOrderIdsTask implements Runnable {

    public SubmitOrderIdsTask(OrdersActivity OrdersActivity, List list) {
        activity = OrdersActivity;

        orderIds = new int[activity.orders.size()];

        for (int i = 0; i < list.size(); i++) {
            OrderRecord orderItem = (OrderRecord) list.get(i);
            // parseInt throws NumberFormatException for an order number that is not a plain
            // integer, and that happens on the thread that builds this task, which in
            // OrdersListHandler is the handler's thread.
            orderIds[i] = Integer.parseInt(orderItem.getOrderSn());
        }
    }

    public void run() {
        Message msg = activity.handler.obtainMessage();
        activity.readStateJson = ShopApi.setOrderReadState(orderIds, activity.orderType + "", activity.userPrefs.getString("userid", ""));
        Log.e("jsonStr", String.valueOf(activity.readStateJson));
        if (activity.readStateJson != null) {
            activity.readStateResult = JsonMapper.parseApiResult(activity.readStateJson);

            if (activity.readStateResult.isSuccess()) {
                msg.what = 6;
                activity.handler.sendMessage(msg);
            } else {
                msg.what = 7;
                activity.handler.sendMessage(msg);
            }
        } else {
            msg.what = 8;
            activity.handler.sendMessage(msg);
        }

    }

    final OrdersActivity activity;

    private int orderIds[];
}
