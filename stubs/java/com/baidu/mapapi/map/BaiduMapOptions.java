// Stand-in for the Baidu map SDK's map view options (kept, nothing drawn).
package com.baidu.mapapi.map;

public class BaiduMapOptions {
    boolean compass = true, overlooking = true, zoomControls = true;

    public BaiduMapOptions compassEnabled(boolean b) {
        compass = b;
        return this;
    }

    public BaiduMapOptions overlookingGesturesEnabled(boolean b) {
        overlooking = b;
        return this;
    }

    public BaiduMapOptions zoomControlsEnabled(boolean b) {
        zoomControls = b;
        return this;
    }
}
