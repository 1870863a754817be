/*
 * Dialog button handler that confirms receipt of one order. It passes that order's getOrderSn() to
 * the activity's confirmReceipt.
 */
package com.j1j2.utils.adapter;

import android.content.DialogInterface;

class ConfirmReceiptDialogListener implements DialogInterface.OnClickListener {
    final OrderAdapterConfirmReceiptClickListener listener;
    private final int position;

    ConfirmReceiptDialogListener(OrderAdapterConfirmReceiptClickListener listener, int p) {
        this.listener = listener;
        position = p;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so any button this listener is attached to confirms.
        listener.adapter.activity.confirmReceipt(listener.adapter.orderList.get(position).getOrderSn());
    }
}
