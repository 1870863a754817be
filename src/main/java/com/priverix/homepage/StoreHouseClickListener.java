/*
 * Opens the storehouse screen from the hosting activity when clicked; the fragment attaches it to
 * the first storehouse image.
 */
package com.priverix.homepage;

import android.content.Intent;
import android.view.View;

import com.j1j2.priverix.StoreHouseShowActivity;

class StoreHouseClickListener implements View.OnClickListener {
    final GoodsDetailsFragment fragment;

    StoreHouseClickListener(GoodsDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), StoreHouseShowActivity.class);
        fragment.getActivity().startActivity(intent);
    }
}
