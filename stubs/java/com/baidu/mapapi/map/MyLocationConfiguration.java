// Stand-in for the Baidu map SDK's my-location display settings.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
    public enum LocationMode { NORMAL }
}
