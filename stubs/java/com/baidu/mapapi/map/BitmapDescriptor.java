// Stand-in for the Baidu map SDK's marker icon handle: names a drawable resource.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    private int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }

    public void recycle() {
        resId = 0;
    }
}
