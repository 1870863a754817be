/*
 * Fetches order counts for the user whose userid and username are stored in the activity's
 * preferences, with empty strings when either key is missing. It reports to the activity's handler
 * with message code 0 after orderCount is parsed, 1 when the API result is not a success, and 2
 * when no response came back.
 */
package com.j1j2.priverix.individualcenter;

import android.os.Message;
import android.util.Log;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

//加载订单数量
class OrderManagerLoadTask implements Runnable {
	
    final OrderManagerActivity activity;

    OrderManagerLoadTask(OrderManagerActivity act) {
        activity = act;
    }
    
    @Override
    public void run() {
    
    final Message msg = activity.handler.obtainMessage();
    // The lock covers every write to the order fields, so code that synchronizes on the activity
    // waits until this fetch and parse finish.
    synchronized (activity) {
    activity.orderCountJson = ShopApi.queryProductOrderStatistics(
    		activity.userPrefs.getString("userid", ""),
    		activity.userPrefs.getString("username", ""));
    Log.e("jsonStr", String.valueOf(activity.orderCountJson));

    if (activity.orderCountJson != null) {
        activity.orderCountResult = JsonMapper.parseApiResult(activity.orderCountJson);
        if (activity.orderCountResult.isSuccess()) {
            activity.orderCount = JsonMapper.parseOrderCount(activity.orderCountResult.getData());
            msg.what = 0;
            activity.handler.sendMessage(msg);
        } else {
            msg.what = 1;
            activity.handler.sendMessage(msg);
        }
    } else {
        msg.what = 2;
        activity.handler.sendMessage(msg);
    }
    }

}
}
