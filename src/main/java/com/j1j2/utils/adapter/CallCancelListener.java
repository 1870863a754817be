/*
 * Cancel callback for the service-point call dialog. It does nothing, so choosing cancel places no
 * call.
 */
package com.j1j2.utils.adapter;

import android.view.View;

import com.j1j2.utils.widget.ViewClickCallback;

class CallCancelListener implements ViewClickCallback {
    final CallServicePointClickListener listener;

    CallCancelListener(CallServicePointClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewClicked(View view) {

    }
}
