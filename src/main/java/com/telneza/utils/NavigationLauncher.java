/*
 * Starts turn-by-turn navigation between two BD09LL points through the Baidu navigation SDK; once
 * the SDK is ready, NavigatorStartListener opens the navigator screen.
 */
package com.telneza.utils;

import android.app.Activity;

import com.baidu.navisdk.BNaviPoint;
import com.baidu.navisdk.BaiduNaviManager;

/**
 * 地图启动
 */
public class NavigationLauncher {

    /**
     * 从起点导航到终点
     *
     * @param activity
     *            当前的Activity
     * @param startLatitude
     *            起点纬度
     * @param startLongitude
     *            起点经度
     * @param endLatitude
     *            终点纬度
     * @param endLongitude
     *            终点经度
     */
    public static void launchNavigation(Activity activity, double startLatitude, double startLongitude,
                                        double endLatitude, double endLongitude) {
        // BNaviPoint receives longitude before latitude here, the reverse of this method's
        // parameter order; the point labels are fixed strings that do not change with the
        // coordinates.
        BNaviPoint startPoint = new BNaviPoint(startLongitude, startLatitude,
                "百度大厦", BNaviPoint.CoordinateType.BD09LL);
        BNaviPoint endPoint = new BNaviPoint(endLongitude, endLatitude,
                "北京天安门", BNaviPoint.CoordinateType.BD09LL);

        BaiduNaviManager.getInstance().launchNavigator(activity, startPoint,
                endPoint, 8, true,
                1,
                new NavigatorStartListener(activity));
    }

}
