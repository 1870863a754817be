package com.j1j2.utils.adapter;

import android.content.DialogInterface;

/**
 * Negative-button handler for the confirm-receipt dialog. It does nothing, so dismissing the
 * dialog leaves the order unconfirmed.
 */
class OrderAdapterConfirmReceiptCancelListener implements DialogInterface.OnClickListener {
    final OrderAdapterConfirmReceiptClickListener listener;

    OrderAdapterConfirmReceiptCancelListener(OrderAdapterConfirmReceiptClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
