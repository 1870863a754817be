/*
 * Starts a logistics lookup for one order. A tap shows a "querying" toast at once, then runs
 * TransportLocationTask on a new thread. That task reports back on the UI thread.
 */
package com.j1j2.utils.adapter;

import android.view.View;
import android.widget.Toast;

/**
 * 查询物流信息
 */
class OrderTrackClickListener implements View.OnClickListener {
    final OrderAdapter adapter;
    private final int position;

    OrderTrackClickListener(OrderAdapter adapter, int p) {
        this.adapter = adapter;
        position = p;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(adapter.activity, "正在查询，请稍后...", Toast.LENGTH_SHORT).show();
        // The network lookup stays off the UI thread. The task reaches the adapter and activity
        // through this listener.
        new Thread(new TransportLocationTask(this, position)).start();
    }
}
