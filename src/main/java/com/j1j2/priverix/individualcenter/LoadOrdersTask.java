/*
 * Loads one page of the user's orders on a background thread and reports to OrdersListHandler. The
 * activity's orderType picks the status filter, pageIndex picks the page, and each request asks
 * for 10 orders. Results land in activity fields: ordersResult, orderPage for the page count, and
 * orders for the rows. Code 0 means rows were found, 1 means the call failed or the page was
 * empty, and 2 means no reply.
 */
package com.j1j2.priverix.individualcenter;

import android.os.Message;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

import java.util.ArrayList;

class LoadOrdersTask implements Runnable {
    LoadOrdersTask(OrdersActivity ordersActivity) {
        activity = ordersActivity;
    }


    public void run() {
        Message msg = activity.handler.obtainMessage();
        // Each listed orderType is passed on as the same number in text form; for example,
        // orderType 32 sends "32", and page 2 sends pageIndex as "2".
        switch (activity.orderType) {
            case 0:
                activity.ordersJson = ShopApi.queryUserOrders(activity.userPrefs.getString("userid", ""),
                        activity.userPrefs.getString("username", ""), activity.pageIndex + "", "10", "0");
                break;

            case 1:
                activity.ordersJson = ShopApi.queryUserOrders(activity.userPrefs.getString("userid", ""),
                        activity.userPrefs.getString("username", ""), activity.pageIndex + "", "10", "1");
                break;

            case 256:
                activity.ordersJson = ShopApi.queryUserOrders(activity.userPrefs.getString("userid", ""),
                        activity.userPrefs.getString("username", ""), activity.pageIndex + "", "10", "256");
                break;

            case 4:
                activity.ordersJson = ShopApi.queryUserOrders(activity.userPrefs.getString("userid", ""),
                        activity.userPrefs.getString("username", ""), activity.pageIndex + "", "10", "4");
                break;

            case 32:
                activity.ordersJson = ShopApi.queryUserOrders(activity.userPrefs.getString("userid", ""),
                        activity.userPrefs.getString("username", ""), activity.pageIndex + "", "10", "32");
                break;

            case 16:
                activity.ordersJson = ShopApi.queryUserOrders(activity.userPrefs.getString("userid", ""),
                        activity.userPrefs.getString("username", ""), activity.pageIndex + "", "10", "16");
                break;

            default:
                break;

        }

        if (activity.ordersJson != null) {
            activity.ordersResult = JsonMapper.parseApiResult(activity.ordersJson);
            if (activity.ordersResult.isSuccess()) {
                // The paged wrapper is kept whole so the handler can read getPageCount from it
                // after a successful load.
                activity.orderPage = JsonMapper.parsePagedList(activity.ordersResult.getData());

                activity.orders = new ArrayList();
                activity.orders = JsonMapper.parseOrderList(activity.orderPage.getList());

                // An empty list prints as [], so a page with no orders is reported like a failure
                // and the handler shows the empty layout.
                if (activity.orders.toString().equals("[]")) {
                    msg.what = 1;
                    activity.handler.sendMessage(msg);
                } else {
                    msg.what = 0;
                    activity.handler.sendMessage(msg);
                }
            } else {
                // Code 1 carries no message text; the handler only swaps in the empty layout.
                msg.what = 1;
                activity.handler.sendMessage(msg);
            }
        } else {
            msg.what = 2;
            activity.handler.sendMessage(msg);
        }

    }

    final OrdersActivity activity;
}
