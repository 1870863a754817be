// Stand-in for the Baidu geocoding service: reverse geocoding gives the nearest shipped POI's address; result posted on the main looper.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.PoiSearch;

public class GeoCoder {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener l) {
        listener = l;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult r = new ReverseGeoCodeResult();
        // There is no distance limit, so any point gets the nearest POI's address, unlike the real
        // service, which describes the point itself.
        PoiInfo p = option.location == null ? null : PoiSearch.nearest(option.location);
        if (p == null) r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        else r.address = p.address;
        main.post(new Runnable() {
            public void run() {
                if (listener != null) listener.onGetReverseGeoCodeResult(r);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
