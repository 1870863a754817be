/*
 * Supplies the two vertical pages of the goods details activity, a details page and a web details
 * page, each given the goodsID extra from the activity's intent.
 */
package com.priverix.homepage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.j1j2.utils.adapter.VerticalFragmentStatePagerAdapter;

class GoodsDetailsPagerAdapter extends VerticalFragmentStatePagerAdapter {
    final GoodsDetailsActivity activity;

    GoodsDetailsPagerAdapter(GoodsDetailsActivity activity, FragmentManager context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment goodsDetailsFragment = new GoodsDetailsFragment();
        Fragment goodsDetailsWebFragment = new GoodsDetailsWebFragment();
        Bundle extras = new Bundle();
        extras.putString("goodsID", activity.getIntent().getExtras().getString("goodsID"));
        switch (position) {
            case 0:
                goodsDetailsFragment.setArguments(extras);
                return goodsDetailsFragment;

            case 1:
                goodsDetailsWebFragment.setArguments(extras);
                return goodsDetailsWebFragment;
        }
        return goodsDetailsFragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
