// Stand-in for the Baidu map SDK's circle description.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class CircleOptions extends OverlayOptions {
    LatLng center;
    int fillColor, radius;
    Stroke stroke;

    public CircleOptions center(LatLng c) {
        center = c;
        return this;
    }

    public CircleOptions fillColor(int color) {
        fillColor = color;
        return this;
    }

    public CircleOptions radius(int metres) {
        radius = metres;
        return this;
    }

    public CircleOptions stroke(Stroke s) {
        stroke = s;
        return this;
    }
}
