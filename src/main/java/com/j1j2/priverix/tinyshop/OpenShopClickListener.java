/*
 * Asks the user to confirm opening the shop with a two-button dialog whose confirm and cancel
 * callbacks both receive this listener, which leads them to the fragment.
 */
package com.j1j2.priverix.tinyshop;

import android.view.View;

import com.telneza.utils.DialogHelper;

class OpenShopClickListener implements View.OnClickListener {

    final TinyShopFragment fragment;

    OpenShopClickListener(TinyShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.show(fragment.getActivity(), true, "提示", "您确认开通微店吗？", "确定", "取消",
                new OpenShopConfirmListener(this), new OpenShopCancelListener(this));
    }

}
