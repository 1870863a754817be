/*
 * Click listener set on the shop button when the fragment starts in its applied state; keeps the
 * fragment reference.
 */
package com.j1j2.priverix.tinyshop;

import android.view.View;

class DisabledShopClickListener implements View.OnClickListener {

    final TinyShopFragment fragment;

    DisabledShopClickListener(TinyShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

    }

}
