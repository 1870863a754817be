/*
 * Asks before calling a service point. A tap shows a dialog with the number. Confirm runs
 * CallConfirmListener for the same position, and cancel runs the no-op CallCancelListener.
 */
package com.j1j2.utils.adapter;

import android.view.View;

import com.telneza.utils.DialogHelper;

/**
 * 拨打服务点电话
 */
class CallServicePointClickListener implements View.OnClickListener {
    final ServicePointListAdapter adapter;
    private final int position;

    CallServicePointClickListener(ServicePointListAdapter adapter, int p) {
        this.adapter = adapter;
        position = p;
    }

    @Override
    public void onClick(View v) {
        // The same position goes to the confirm callback, so it dials the number the dialog
        // displayed.
        DialogHelper.show(adapter.activity, true, "提示", "是否拨打" + adapter.servicePoints.get(position).getPhone(), "确定", "取消", new CallConfirmListener(this, position), new CallCancelListener(this));
    }
}
