/*
 * Each order row's confirm-receipt button gets its own instance, and a click only opens a
 * confirmation dialog. The position fixed at construction is passed on to the positive-button
 * listener.
 */
package com.j1j2.utils.adapter;

import android.app.AlertDialog;
import android.view.View;

/**
 * 确认收货
 */
class OrderAdapterConfirmReceiptClickListener implements View.OnClickListener {
    final OrderAdapter adapter;
    private final int position;

    OrderAdapterConfirmReceiptClickListener(OrderAdapter adapter, int p) {
        this.adapter = adapter;
        position = p;
    }

    /**
     * The user must confirm first. Only the positive button calls confirmReceipt.
     */
    @Override
    public void onClick(View v) {
        // The dialog uses the adapter's activity as its context.
        new AlertDialog.Builder(adapter.activity)
                .setTitle("提示")
                .setMessage("确定确认收货？")
                .setPositiveButton("确定", new ConfirmReceiptDialogListener(this, position))
                .setNegativeButton("取消", new OrderAdapterConfirmReceiptCancelListener(this))
                .show();
    }
}
