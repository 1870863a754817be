package com.priverix.homepage;

import android.view.View;

/**
 * Does nothing. GoodsDetailsFragmentHandler replaces it once the goods can be added.
 */
class EmptyClickListener implements View.OnClickListener {
    final GoodsDetailsFragment fragment;

    EmptyClickListener(GoodsDetailsFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {

    }
}
