/*
 * Click listener for a service point whose onClick does nothing, so attaching it consumes taps
 * without effect.
 */
package com.j1j2.utils.adapter;

import android.view.View;

class ServicePointClickListener implements View.OnClickListener {
    final ServicePointListAdapter adapter;

    ServicePointClickListener(ServicePointListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {

    }
}
