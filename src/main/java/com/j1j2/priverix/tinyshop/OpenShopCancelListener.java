/*
 * Cancel callback for the open-shop confirmation dialog; it keeps the listener that opened the
 * dialog and changes no preference or view.
 */
package com.j1j2.priverix.tinyshop;

import android.view.View;

import com.j1j2.utils.widget.ViewClickCallback;

class OpenShopCancelListener implements ViewClickCallback {

    final OpenShopClickListener openListener;

    OpenShopCancelListener(OpenShopClickListener openListener) {
        this.openListener = openListener;
    }

    @Override
    public void onViewClicked(View view) {

    }

}
