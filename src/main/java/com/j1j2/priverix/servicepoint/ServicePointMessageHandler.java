package com.j1j2.priverix.servicepoint;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;
import android.widget.Toast;

import com.j1j2.priverix.R;
import com.telneza.utils.LoadingCover;
import com.j1j2.utils.adapter.ServicePointListAdapter;

import java.util.Collections;

/**
 * 用于处理消息队列
 */
class ServicePointMessageHandler extends Handler {
    /**
     * 成员变量，访问外部类对象
     */
    private final ServicePointListFragment fragment;

    /**
     * 构造方法
     *
     * @param servicePointListFragment 传入的外部类引用
     */
    ServicePointMessageHandler(ServicePointListFragment servicePointListFragment) {
        this.fragment = servicePointListFragment;
    }

    /**
     * 自定义处理消息的方法
     *
     * @param msg 接收到的消息
     */
    @Override
    public void handleMessage(Message msg) {
        // Message codes are 0 list loaded, 1 server reported failure, 2 request failed, 3 number
        // tick, and -1 next route. The loader and tick threads post here instead of touching views
        // themselves.
        switch (msg.what) {
            // The adapter is created here, so fragment.adapter stays null until the first
            // successful load. Setting routePlanPending only arms the route chain; routes start on the
            // next location fix.
            case 0://获取服务点数据成功，转换成服务点列表的item并展示
                //隐藏掉进度条
                LoadingCover.hideCover(fragment.getActivity(), R.id.cover);
                //新建服务点列表适配器
                fragment.adapter = new ServicePointListAdapter(fragment.getActivity(), fragment.servicePoints);
                //为列表设置适配器
                fragment.servicePointList.setAdapter(fragment.adapter);
                //以服务点数量更新界面
                fragment.switchPage(fragment.servicePoints.size());
                //标记服务点列表已加载，待定位后规划路线
                fragment.routePlanPending = true;
                break;
            case 1://获取服务点数据失败
                //隐藏掉进度条
                LoadingCover.hideCover(fragment.getActivity(), R.id.cover);
                //弹出提示
                Toast.makeText(fragment.getActivity(), "查询失败！", Toast.LENGTH_SHORT).show();
                break;
            case 2://接口调用失败
                //隐藏掉进度条
                LoadingCover.hideCover(fragment.getActivity(), R.id.cover);
                //弹出提示
                Toast.makeText(fragment.getActivity(), "网络连接失败！", Toast.LENGTH_SHORT).show();
                break;
            case 3://改变数字切换滚动条上的数字
                // arg1 counts up from 1, and the two texts take turns so the flipper always shows
                // the one just written. For example, 1 writes "2" into numPlusText2 and 2 writes
                // "3" into numPlusText1.
                int num = msg.arg1;
                //若是奇数
                if (num % 2 == 1) {
                    fragment.numPlusText2.setText("" + (num + 1));
                } else {
                    fragment.numPlusText1.setText("" + (num + 1));
                }
                //切换到下一个组件
                fragment.numPlusFlipper.showNext();
                break;
            // Reached after each route result has advanced routePointIndex. Once routePointIndex equals the
            // list size, every point has a route result, which the comparator needs before
            // sorting.
            case -1://若还有服务点未规划路线，则规划下一个，否则排序
                if (fragment.routePointIndex < fragment.servicePoints.size()) {
                    fragment.drivingRoute(
                            fragment.latitude,
                            fragment.longitude,
                            fragment.servicePoints.get(fragment.routePointIndex).getLatitude(),
                            fragment.servicePoints.get(fragment.routePointIndex).getLongitude()
                    );
                } else {
                    //新建Comparator以用作比较距离
                    DistanceComparator comparator = new DistanceComparator(
                            ServicePointMessageHandler.this
                    );
                    //为所有服务点按实际距离由近到远排序
                    Collections.sort(fragment.servicePoints, comparator);
                    //按新的顺序更新展示列表
                    fragment.adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }
}
