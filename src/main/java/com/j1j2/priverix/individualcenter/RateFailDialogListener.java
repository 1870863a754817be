/*
 * Acts as the confirm callback for the rating-failure dialog; its click handler does no work of
 * its own.
 */
package com.j1j2.priverix.individualcenter;

import android.view.View;

import com.j1j2.utils.widget.ViewClickCallback;

class RateFailDialogListener implements ViewClickCallback {
    RateFailDialogListener(OrdersRateHandler ordersRateHandler) {
        handler = ordersRateHandler;
    }

    public void onViewClicked(View view) {
    }

    final OrdersRateHandler handler;
}
