/*
 * Pops the top entry off the hosting activity's fragment back stack on click, and does nothing
 * once the fragment is detached and getActivity() returns null.
 */
package com.priverix.homepage;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final GoodsListFragment goodsFragment;

    BackClickListener(GoodsListFragment goodsFragment) {
        this.goodsFragment = goodsFragment;
    }

    @Override
    public void onClick(View v) {
        if (goodsFragment.getActivity() != null) {
            goodsFragment.getActivity().getSupportFragmentManager()
                    .popBackStack();
        }
    }
}
