/*
 * Opens GoodsApplyActivity when the goods list footer is clicked; onCreateView attaches it to the
 * footer view, and the activity is started from the fragment.
 */
package com.priverix.homepage;

import android.content.Intent;
import android.view.View;

class GoodsApplyClickListener implements View.OnClickListener {

    final GoodsListFragment fragment;

    GoodsApplyClickListener(GoodsListFragment goodsListFragment) {
        fragment = goodsListFragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(
                this.fragment.getActivity(), GoodsApplyActivity.class);
        this.fragment.startActivity(intent);
    }
}
