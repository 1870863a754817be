/*
 * On confirmation, records the application in preferences and switches the fragment's image and
 * button to the applied state.
 */
package com.j1j2.priverix.tinyshop;

import android.view.View;

import com.j1j2.priverix.R;
import com.j1j2.utils.widget.ViewClickCallback;

class OpenShopConfirmListener implements ViewClickCallback {

    final OpenShopClickListener openListener;

    OpenShopConfirmListener(OpenShopClickListener openListener) {
        this.openListener = openListener;
    }

    @Override
    public void onViewClicked(View view) {
        // commit writes synchronously; false is the applied state that TinyShopFragment reads on
        // its next onCreateView, so the screen matches after recreation.
        openListener.fragment.prefs.edit().putBoolean("isOpenTinyShop", false).commit();
        openListener.fragment.shopImage.setImageResource(R.drawable.tiny_shop_hover);
        openListener.fragment.shopButton.setText("您已申请");
        openListener.fragment.shopButton.setBackgroundResource(R.drawable.gray_btn_conner);
        // Replacing the listener stops further taps from reopening the confirmation dialog.
        openListener.fragment.shopButton.setOnClickListener(new ConfirmedShopClickListener(this));
    }

}
