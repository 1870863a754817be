/*
 * On click, sets the hosting activity's result code to 681; the fragment attaches it to cartImg.
 */
package com.priverix.homepage;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final GoodsDetailsFragment fragment;

    CloseClickListener(GoodsDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().setResult(681);
    }
}
