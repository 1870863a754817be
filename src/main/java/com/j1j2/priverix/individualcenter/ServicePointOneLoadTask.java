/*
 * Looks up one service point by the servicepointid extra in the activity's intent, then sends the
 * outcome to the activity's handler, which drives the rest of the page. The parsed result and the
 * service point are stored in activity fields before the message is sent, so the handler can read
 * them when it runs. Codes are 0 when parsed, 1 when the API reports failure and 2 when the
 * response is null.
 */
package com.j1j2.priverix.individualcenter;

import android.os.Message;
import android.util.Log;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

//查询服务点信息
class ServicePointOneLoadTask implements Runnable {
    final OrderServicePointOneActivity activity;

    ServicePointOneLoadTask(OrderServicePointOneActivity act) {
        activity = act;
    }

    @Override
    public void run() {

        // The message comes from the handler's pool first and is sent once, whichever branch runs.
        final Message msg = activity.handler.obtainMessage();
        // servicePointJson holds the raw response for the intent's servicepointid extra.
        activity.servicePointJson = ShopApi.queryServicePointById(activity.getIntent().getStringExtra("servicepointid"));//服务点id
        Log.e("jsonStr", String.valueOf(activity.servicePointJson));

        if (activity.servicePointJson != null) {
            activity.servicePointResult = JsonMapper.parseApiResult(activity.servicePointJson);
            if (activity.servicePointResult.isSuccess()) {
                activity.servicePoint = JsonMapper.parseServicePoint(activity.servicePointResult.getData());
                Log.e("", activity.servicePointResult.getData());
                //查询成功
                msg.what = 0;
                activity.handler.sendMessage(msg);
            } else {
                //查询失败
                msg.what = 1;
                activity.handler.sendMessage(msg);
            }
        } else {
            //网络连接失败
            msg.what = 2;
            activity.handler.sendMessage(msg);
        }
    }
}
