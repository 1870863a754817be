/*
 * Runs on the UI thread when TransportLocationTask finds no usable response and shows a short "no
 * logistics information" toast.
 */
package com.j1j2.utils.adapter;

import android.widget.Toast;

/**
 * 提示加载物流数据失败
 */
class NoLogisticsToastTask implements Runnable {
    final TransportLocationTask task;

    NoLogisticsToastTask(TransportLocationTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Toast.makeText(task.listener.adapter.activity, "暂无物流信息", Toast.LENGTH_SHORT).show();
    }
}
