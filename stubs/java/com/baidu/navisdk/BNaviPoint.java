// Stand-in for the Baidu navigation SDK's route point.
package com.baidu.navisdk;

public class BNaviPoint {
    public enum CoordinateType { BD09_MC, BD09LL }

    final double longitude, latitude;
    final String name;
    final CoordinateType type;

    public BNaviPoint(double longitude, double latitude, String name, CoordinateType type) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.name = name;
        this.type = type;
    }
}
