// Stand-in for the Baidu map demo's POI overlay: one marker per POI of a search result.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Marks every POI with the default icon; Baidu's demo skips POIs without a location and numbers at
 * most ten.
 */
public class PoiOverlay extends OverlayManager {
    private PoiResult poiResult;

    public PoiOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(PoiResult result) {
        poiResult = result;
    }

    public PoiResult getPoiResult() {
        return poiResult;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        List<OverlayOptions> list = new ArrayList<OverlayOptions>();
        if (poiResult != null)
            for (PoiInfo p : poiResult.getAllPoi()) list.add(new MarkerOptions().position(p.location).title(p.name).zIndex(10));
        return list;
    }
}
