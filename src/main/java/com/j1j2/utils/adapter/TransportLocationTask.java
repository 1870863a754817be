/*
 * Runs on a worker thread to fetch delivery tracking for one order. It queries ShopApi for the
 * product location and the shop location. When both replies are non-null and non-empty, it parses
 * them and posts ShowTransportTask to the UI thread. Otherwise it posts NoLogisticsToastTask, so
 * exactly one of the two runs.
 */
package com.j1j2.utils.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.baidu.mapapi.model.LatLng;
import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;
import com.shop.vo.GeoPoint;

/**
 * 获取配送位置
 */
class TransportLocationTask implements Runnable {
    final OrderTrackClickListener listener;
    private final int position;

    TransportLocationTask(OrderTrackClickListener listener, int p) {
        this.listener = listener;
        position = p;
    }

    @Override
    public void run() {
        // Reads the private "user" preferences file of adapter.activity.
        SharedPreferences sharedPreferences = listener.adapter.activity.getSharedPreferences("user",
                Context.MODE_PRIVATE);
        String shopID = sharedPreferences.getString("shopid", "");
        shopID = "1030";
        String jsonStr = ShopApi.queryShopProductLocations(shopID);
        String loginName = sharedPreferences.getString("username", "");
        loginName = "x1030";
        String jsonStrShopInfo = ShopApi.queryShopLocation(loginName);
        Log.e("getTransportLocation", String.valueOf(jsonStr));
        // Both replies are required. For example, a valid product location with an empty shop
        // reply falls to the else branch and shows the toast.
        if (jsonStr != null && !jsonStr.equals("") && jsonStrShopInfo != null && !jsonStrShopInfo.equals("")) {
            // The parsing happens here on the worker thread, and only the finished objects cross
            // to the UI thread.
            final GeoPoint transportInfo = JsonMapper.parseLocation(jsonStr);
            final LatLng shopLatLng = JsonMapper.parseShopLocation(jsonStrShopInfo);
            // Starting an activity has to happen on the UI thread, so it goes through
            // runOnUiThread.
            listener.adapter.activity.runOnUiThread(new ShowTransportTask(this, position, transportInfo, shopLatLng));
        } else {
            Log.e("jsonStr = ", ":" + jsonStr);
            Log.e("jsonStrShopInfo = ", ":" + jsonStrShopInfo);
            // The toast is posted to the UI thread as well, because this code is still running on
            // the worker thread.
            listener.adapter.activity.runOnUiThread(new NoLogisticsToastTask(this));
        }
    }
}
