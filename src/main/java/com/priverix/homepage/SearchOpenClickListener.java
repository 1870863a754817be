/*
 * Opens NewSearchActivity for a result from the search screen's action bar button; the result
 * returns to the fragment's onActivityResult, which acts only on result code 5.
 */
package com.priverix.homepage;

import android.content.Intent;
import android.view.View;

class SearchOpenClickListener implements View.OnClickListener {

    final GoodsListFragment fragment;

    SearchOpenClickListener(GoodsListFragment goodsListFragment) {
        fragment = goodsListFragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.fragment.getActivity(),
                NewSearchActivity.class);
        this.fragment.startActivityForResult(intent, 12345);
        this.fragment.getActivity();
    }
}
