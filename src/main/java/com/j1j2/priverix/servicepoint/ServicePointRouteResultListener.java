package com.j1j2.priverix.servicepoint;

import android.os.Message;
import android.widget.Toast;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;

/**
 * 作路线查询结果回调
 */
class ServicePointRouteResultListener implements OnGetRoutePlanResultListener {
    /**
     * 外部类对象引用
     */
    private final ServicePointListFragment fragment;

    /**
     * 构造器
     *
     * @param fragment 外部类对象引用
     */
    ServicePointRouteResultListener(ServicePointListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Walking routes are never requested, so this callback has nothing to do.
     */
    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

    }

    /**
     * 处理百度地图获取路线到达的结果
     *
     * @param drivingRouteResult 返回的结果
     */
    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
        //若获取路线失败，弹出提示框
        if (drivingRouteResult == null ||
                drivingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
            // On failure this point keeps no route; routePointIndex is still advanced and a -1 message
            // is posted, so later points are still planned and the list is sorted.
            Toast.makeText(fragment.getActivity(), "抱歉，未找到结果" +
                    fragment.latitude + fragment.longitude, Toast.LENGTH_SHORT).show();
            fragment.routePointIndex++;
            fragment.handler.sendEmptyMessage(-1);
            // The result is stored before routePointIndex++ below, so it lands on the point the request
            // was made for.
            return;
        }
        //若获取路线成功
        if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
            //保存当前服务点的路线结果
            fragment.servicePoints.get(fragment.routePointIndex).setRouteResult(drivingRouteResult);
            //处理下一个服务点
            fragment.routePointIndex++;
            //创建消息
            Message message = fragment.handler.obtainMessage();
            //标识为继续规划下一条路线
            message.what = -1;
            //将消息推入消息队列
            fragment.handler.sendMessage(message);
        }
    }

    /**
     * 处理百度地图获取公共交通路线到达的结果
     *
     * @param transitRouteResult 返回的结果
     */
    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
    }
}
