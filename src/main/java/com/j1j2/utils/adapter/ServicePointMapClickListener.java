/*
 * Opens ServicePointMapActivity for one service point. It passes the point's name, phone, address,
 * latitude and longitude, and also the user's coordinates when the adapter knows them.
 */
package com.j1j2.utils.adapter;

import android.content.Intent;
import android.view.View;

import com.j1j2.priverix.servicepoint.ServicePointMapActivity;

/**
 * 显示服务点地图
 */
class ServicePointMapClickListener implements View.OnClickListener {
    final ServicePointListAdapter adapter;
    private final int position;

    ServicePointMapClickListener(ServicePointListAdapter adapter, int p) {
        this.adapter = adapter;
        position = p;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, ServicePointMapActivity.class);
        intent.putExtra("servicepointname", adapter.servicePoints.get(position).getName());
        intent.putExtra("servicepointphone", adapter.servicePoints.get(position).getPhone());
        intent.putExtra("servicepointaddress", adapter.servicePoints.get(position).getAddress());
        intent.putExtra("servicepointlat", adapter.servicePoints.get(position).getLatitude());
        intent.putExtra("servicepointlng", adapter.servicePoints.get(position).getLongitude());
        // myLatLng may be null, for example before a location fix. Then mylat and mylng are left
        // out, and the map screen must cope without them.
        if (adapter.myLatLng != null) {
            intent.putExtra("mylat", adapter.myLatLng.latitude);
            intent.putExtra("mylng", adapter.myLatLng.longitude);
        }
        adapter.activity.startActivity(intent);
    }
}
