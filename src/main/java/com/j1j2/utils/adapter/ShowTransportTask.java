/*
 * Runs on the UI thread and opens TransportActivity for one order. It combines the order's number
 * and submit time with the courier position and time from transportInfo and the shop coordinates.
 */
package com.j1j2.utils.adapter;

import android.content.Intent;
import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;
import com.j1j2.priverix.individualcenter.TransportActivity;
import com.shop.vo.GeoPoint;

/**
 * 显示运送地点
 */
class ShowTransportTask implements Runnable {
    final TransportLocationTask task;
    private final int position;
    private final GeoPoint transportInfo;
    private final LatLng shopLatLng;

    /**
     * Both coordinate values were parsed on the worker thread in TransportLocationTask and are
     * handed over here.
     */
    ShowTransportTask(TransportLocationTask task, int p, GeoPoint transportInfo, LatLng shopLatLng) {
        this.task = task;
        position = p;
        this.transportInfo = transportInfo;
        this.shopLatLng = shopLatLng;
    }

    @Override
    public void run() {
        // The activity is started from adapter.activity, so this must run where that activity is
        // usable.
        Intent intent = new Intent(task.listener.adapter.activity, TransportActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderid", task.listener.adapter.orderList.get(position).getOrderSn());
        bundle.putString("ordersubmittime", task.listener.adapter.orderList.get(position).getCreateTime());
        bundle.putDouble("lat", transportInfo.getLat());
        bundle.putDouble("lng", transportInfo.getLng());
        // The shop position goes under shopLat and shopLng, separate from the courier's lat and
        // lng.
        bundle.putDouble("shopLat", shopLatLng.latitude);
        bundle.putDouble("shopLng", shopLatLng.longitude);
        bundle.putString("locationTime", transportInfo.getTime());
        intent.putExtras(bundle);

        task.listener.adapter.activity.startActivity(intent);
    }
}
