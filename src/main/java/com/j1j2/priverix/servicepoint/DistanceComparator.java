package com.j1j2.priverix.servicepoint;

import com.shop.vo.ServicePoint;

import java.util.Comparator;

/**
 * 用于为服务点按照实际距离由近到远排序
 */
class DistanceComparator implements Comparator {
    private final ServicePointMessageHandler handler;

    DistanceComparator(ServicePointMessageHandler servicePointMessageHandler) {
        this.handler = servicePointMessageHandler;
    }

    /**
     * 获取两个比较对象的大小
     *
     * @param lhs 比较对象1
     * @param rhs 比较对象2
     * @return 比较结果
     */
    @Override
    public int compare(Object lhs, Object rhs) {
        //转换为ServicePoint类型
        ServicePoint drivingRouteLeft = (ServicePoint) lhs;
        // Orders points by the distance of the first route line, shortest first; a point whose
        // route search failed has no route result and goes last. Every element must be a
        // ServicePoint, and a route result must hold at least one line.
        ServicePoint drivingRouteRight = (ServicePoint) rhs;
        if (drivingRouteLeft.getRouteResult() == null || drivingRouteRight.getRouteResult() == null) {
            return (drivingRouteLeft.getRouteResult() == null ? 1 : 0) - (drivingRouteRight.getRouteResult() == null ? 1 : 0);
        }
        //返回大小
        return drivingRouteLeft.getRouteResult().getRouteLines().get(0).getDistance() <
                drivingRouteRight.getRouteResult().getRouteLines().get(0).getDistance() ?
                -1 : (drivingRouteLeft.getRouteResult().getRouteLines().get(0).getDistance() ==
                drivingRouteRight.getRouteResult().getRouteLines().get(0).getDistance() ?
                0 : (drivingRouteLeft.getRouteResult().getRouteLines().get(0).getDistance() >
                drivingRouteRight.getRouteResult().getRouteLines().get(0).getDistance() ? 1 : 0));
    }
}
