/*
 * On confirming the success dialog, sets result code 18766 on the rating activity and then closes
 * it, so the caller receives that code when the screen returns.
 */
package com.j1j2.priverix.individualcenter;

import android.view.View;

import com.j1j2.utils.widget.ViewClickCallback;

class RateSuccessDialogListener implements ViewClickCallback {
    RateSuccessDialogListener(OrdersRateHandler ordersRateHandler) {
        handler = ordersRateHandler;
    }

    public void onViewClicked(View view) {
        handler.activity.setResult(18766);
        handler.activity.goBack();
    }

    final OrdersRateHandler handler;
}
