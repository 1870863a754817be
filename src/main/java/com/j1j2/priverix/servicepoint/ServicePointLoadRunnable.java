/*
 * Fetches the service points inside a fixed latitude and longitude box on a worker thread. It
 * stores the raw JSON, the parsed result and the parsed list on the fragment. It then reports the
 * outcome to the fragment's handler as message 0 (list ready), 1 (the response reports failure) or
 * 2 (no response). The fields are written before sendMessage because the handler reads
 * fragment.servicePoints when it handles message 0.
 */
package com.j1j2.priverix.servicepoint;

import android.os.Message;
import android.util.Log;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

/**
 * 用于请求服务点数据的线程
 */
class ServicePointLoadRunnable implements Runnable {
    /**
     * 外部类对象引用
     */
    private final ServicePointListFragment fragment;

    /**
     * 构造器
     *
     * @param servicePointListFragment 外部类对象引用
     */
    ServicePointLoadRunnable(ServicePointListFragment servicePointListFragment) {
        this.fragment = servicePointListFragment;
    }

    @Override
    public void run() {
        //创建一个消息
        Message message = fragment.handler.obtainMessage();
        //请求服务点的数据
        fragment.lastJson = ShopApi.queryServicePointsInArea(
                "27.404082",
                "28.721915",
                "111.760676",
                "113.995948"
        );
        // A null response is logged as the text null, because it is joined to an empty string.
        Log.e("jsonStr", "" + fragment.lastJson);
        //若成功请求到服务点数据
        if (fragment.lastJson != null) {
            //解析获得到的数据
            fragment.result = JsonMapper.parseApiResult(fragment.lastJson);
            //若经过解析数据没有错误
            if (fragment.result.isSuccess()) {
                //解析数据当中的服务点对象列表
                fragment.servicePoints = JsonMapper.parseServicePointList(
                        fragment.result.getData());
                Log.e("", fragment.result.getData());
                //改变消息的内容为服务点列表调用成功
                message.what = 0;
                //推送消息到消息队列当中
                fragment.handler.sendMessage(message);
            } else { //若经过解析有错误
                //改变消息的内容为服务点列表调用失败
                message.what = 1;
                //推送消息到消息队列当中
                fragment.handler.sendMessage(message);
            }
        } else { //若未能请求到服务点数据
            //改变消息的内容为接口调用失败
            message.what = 2;
            //推送消息到消息队列中
            fragment.handler.sendMessage(message);
        }
    }
}
