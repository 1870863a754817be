/*
 * Dials a service point after the user confirms. It builds an ACTION_CALL intent from the phone
 * number at the captured position.
 */
package com.j1j2.utils.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.j1j2.utils.widget.ViewClickCallback;

class CallConfirmListener implements ViewClickCallback {
    final CallServicePointClickListener listener;
    private final int position;

    CallConfirmListener(CallServicePointClickListener listener, int p) {
        this.listener = listener;
        position = p;
    }

    @Override
    public void onViewClicked(View view) {
        Intent intent = new Intent(Intent.ACTION_CALL,
                Uri.parse("tel://" + listener.adapter.servicePoints.get(position).getPhone().replaceAll("-", "")));
        listener.adapter.activity.startActivity(intent);
    }
}
