/*
 * Every banner page opens StoreHouseShowActivity. The tapped view and its position tag are not
 * consulted, so all four pages lead to the same screen.
 */
package com.priverix.homepage;

import android.content.Intent;
import android.view.View;

import com.j1j2.priverix.StoreHouseShowActivity;

class BannerItemClickListener implements View.OnClickListener {
    final BannerPagerAdapter adapter;

    BannerItemClickListener(BannerPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.fragment.getActivity(),
                StoreHouseShowActivity.class);
        adapter.fragment.getActivity().startActivity(intent);
    }

}
