// Stand-in for the Baidu map SDK's coordinate pair (bd09ll).
package com.baidu.mapapi.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /** Great-circle distance in metres. */
    public double distanceTo(LatLng o) {
        double f1 = Math.toRadians(latitude), f2 = Math.toRadians(o.latitude);
        double a = Math.pow(Math.sin((f2 - f1) / 2), 2)
                + Math.cos(f1) * Math.cos(f2) * Math.pow(Math.sin(Math.toRadians(o.longitude - longitude) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}
