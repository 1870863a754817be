/*
 * Sends a back click on the transport screen to goBack on the activity it was built with.
 */
package com.j1j2.priverix.individualcenter;

import android.view.View;

class TransportBackClickListener implements android.view.View.OnClickListener {
    TransportBackClickListener(TransportActivity transportActivity) {
        activity = transportActivity;
    }

    public void onClick(View view) {
        activity.goBack();
    }

    final TransportActivity activity;
}
