package com.j1j2.utils.adapter;

import android.content.DialogInterface;

/**
 * AlertDialog closes itself after any button press, so cancelling needs no code here.
 */
class ConfirmReceiptCancelListener2 implements DialogInterface.OnClickListener {
    final OrderAdapterConfirmReceiptClickListener listener;

    ConfirmReceiptCancelListener2(OrderAdapterConfirmReceiptClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
