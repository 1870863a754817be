// Stand-in for the Baidu map SDK's dot description.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class DotOptions extends OverlayOptions {
    LatLng center;
    int color, radius;

    public DotOptions center(LatLng c) {
        center = c;
        return this;
    }

    public DotOptions color(int c) {
        color = c;
        return this;
    }

    public DotOptions radius(int r) {
        radius = r;
        return this;
    }
}
