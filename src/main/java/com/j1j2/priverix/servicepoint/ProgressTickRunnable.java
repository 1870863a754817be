/*
 * Runs on a worker thread and drives the number flipper: it posts a message with what 3, carrying
 * each value from 1 to count-1, to the fragment's handler about 220 ms apart, and the handler
 * changes the shown digit on the UI thread.
 */
package com.j1j2.priverix.servicepoint;

import android.os.Message;

/**
 * 将数字切换的工作抽出为线程
 */
class ProgressTickRunnable implements Runnable {
    /**
     * 计数从开始到结束的大小
     */
    private final int count;

    /**
     * 外部类对象引用
     */
    private final ServicePointListFragment fragment;

    /**
     * 构造器
     *
     * @param servicePointListFragment 外部类引用
     */
    ProgressTickRunnable(ServicePointListFragment servicePointListFragment, int count) {
        this.fragment = servicePointListFragment;
        this.count = count;
    }

    @Override
    public void run() {
        // With count 5 the loop posts 1, 2, 3 and 4; a count of 1 or less posts nothing.
        for (int i = 1; i < count; i++) {
            //创建一个消息
            Message message = fragment.handler.obtainMessage();
            //设置为切换数字的消息
            message.what = 3;
            //传输改变的数字
            message.arg1 = i;
            //推送消息到消息队列
            fragment.handler.sendMessage(message);
            try {
                //等待一段时间
                Thread.sleep(220);
            } catch (InterruptedException e) {
                //输出异常堆栈
                e.printStackTrace();
            }
        }
    }
}
