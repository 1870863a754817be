package com.j1j2.utils.adapter;

import android.content.DialogInterface;

/**
 * AlertDialog closes itself after any button press, so cancelling needs no code here.
 */
class ConfirmReceiptCancelListener2 implements DialogInterface.OnClickListener {
    final ConfirmReceiptClickListener2 listener;

    ConfirmReceiptCancelListener2(ConfirmReceiptClickListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
