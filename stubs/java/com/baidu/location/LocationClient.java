// Stand-in for the Baidu location client (the GPS is a device): once started, each start()/requestLocation() posts one fix on the main looper,
// and again every scanSpan ms (when 1000 or more) while started, from system property stub.location = "lat,lng[,city[,address]]"; no fix when it is unset.
// Without a city, the city is that of the shipped POI nearest to lat,lng, as the geocoding stand-in finds it.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener l) {
        listeners.add(l);
    }

    public void unRegisterLocationListener(BDLocationListener l) {
        listeners.remove(l);
    }

    public void setLocOption(LocationClientOption o) {
        option = o;
    }

    private final Runnable scan = new Runnable() {
        public void run() {
            requestLocation();
            main.postDelayed(this, option.scanSpan);
        }
    };

    public void start() {
        started = true;
        requestLocation();
        if (option != null && option.scanSpan >= 1000) main.postDelayed(scan, option.scanSpan);
    }

    public void stop() {
        started = false;
        main.removeCallbacks(scan);
    }

    public boolean isStarted() {
        return started;
    }

    public void requestLocation() {
        String p = System.getProperty("stub.location");
        if (!started || p == null || p.isEmpty()) return;
        String[] f = p.split(",", 4);
        final BDLocation loc = new BDLocation();
        loc.latitude = Double.parseDouble(f[0].trim());
        loc.longitude = Double.parseDouble(f[1].trim());
        loc.radius = 30f;
        PoiInfo near = PoiSearch.nearest(new LatLng(loc.latitude, loc.longitude));
        loc.city = f.length > 2 ? f[2] : near != null ? near.city : "长沙市";
        loc.addrStr = f.length > 3 ? f[3] : near != null ? near.address : loc.city;
        main.post(new Runnable() {
            public void run() {
                if (started) for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners)) l.onReceiveLocation(loc);
            }
        });
    }
}
