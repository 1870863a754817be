/*
 * Click listener put on the shop button once opening the shop is confirmed; it keeps the
 * confirmation listener that installed it.
 */
package com.j1j2.priverix.tinyshop;

import android.view.View;

class ConfirmedShopClickListener implements View.OnClickListener {

    final OpenShopConfirmListener confirmListener;

    ConfirmedShopClickListener(OpenShopConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onClick(View v) {

    }

}
