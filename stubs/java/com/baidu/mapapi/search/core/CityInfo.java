// Stand-in for the Baidu search SDK's suggested city of a POI search.
package com.baidu.mapapi.search.core;

public class CityInfo {
    public String city;
}
