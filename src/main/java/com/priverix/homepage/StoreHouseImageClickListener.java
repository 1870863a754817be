/*
 * Opens the storehouse screen when clicked, just as StoreHouseClickListener does; the fragment
 * attaches it to the second storehouse image.
 */
package com.priverix.homepage;

import android.content.Intent;
import android.view.View;

import com.j1j2.priverix.StoreHouseShowActivity;

class StoreHouseImageClickListener implements View.OnClickListener {
    final GoodsDetailsFragment fragment;

    StoreHouseImageClickListener(GoodsDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), StoreHouseShowActivity.class);
        fragment.getActivity().startActivity(intent);

    }
}
