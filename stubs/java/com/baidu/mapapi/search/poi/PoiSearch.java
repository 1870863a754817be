// Stand-in for the Baidu POI search service: keyword substring over the POI file pois.txt (stubs/resources); result posted on the main looper.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PoiSearch {
    private static List<PoiInfo> data;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener l) {
        listener = l;
    }

    /**
     * Unlike the real SDK, which sends the query to Baidu's online service, this stub always
     * returns true and answers from the local list. A null keyword matches nothing here, so it
     * gives RESULT_NOT_FOUND.
     */
    public boolean searchInCity(PoiCitySearchOption option) {
        final PoiResult r = new PoiResult();
        Set<String> others = new LinkedHashSet<String>();
        for (PoiInfo p : all()) {
            if (option.keyword == null || !(p.name.contains(option.keyword) || p.address.contains(option.keyword))) continue;
            if (cityKey(p.city).equals(cityKey(option.city))) r.pois.add(p);
            else others.add(p.city);
        }
        if (r.pois.isEmpty()) {
            r.error = others.isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.AMBIGUOUS_KEYWORD;
            for (String c : others) {
                CityInfo ci = new CityInfo();
                ci.city = c;
                r.cities.add(ci);
            }
        }
        main.post(new Runnable() {
            public void run() {
                if (listener != null) listener.onGetPoiResult(r);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }

    /** The POI nearest to point, or null when there is none. */
    public static PoiInfo nearest(LatLng point) {
        PoiInfo best = null;
        for (PoiInfo p : all())
            if (best == null || p.location.distanceTo(point) < best.location.distanceTo(point)) best = p;
        return best;
    }

    private static String cityKey(String city) {
        return city == null ? "" : city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }

    private static synchronized List<PoiInfo> all() {
        if (data == null) {
            data = new ArrayList<PoiInfo>();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    PoiSearch.class.getResourceAsStream("pois.txt"), StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    String[] f = line.split("\t");
                    if (f.length < 5 || line.startsWith("#")) continue;
                    PoiInfo p = new PoiInfo();
                    p.city = f[0];
                    p.name = f[1];
                    p.address = f[2];
                    p.location = new LatLng(Double.parseDouble(f[3]), Double.parseDouble(f[4]));
                    data.add(p);
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return data;
    }
}
