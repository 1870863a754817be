/*
 * Supplies the two pages of the goods display pager and their tab titles.
 */
package com.priverix.homepage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.j1j2.priverix.tinyshop.TinyShopFragment;

class GoodsDisplayPagerAdapter extends FragmentStatePagerAdapter {

	GoodsDisplayPagerAdapter(GoodsDisplayFragment owner,
			FragmentManager fm) {
		super(fm);
		this.owner = owner;
	}

	final GoodsDisplayFragment owner;

	@Override
	public int getCount() {
		return 2;
	}

	/**
	 * Each call builds all three candidate fragments and returns the one for the position. With a
	 * count of 2, only positions 0 and 1 are requested, so the TinyShopFragment default is not
	 * returned.
	 */
	@Override
	public Fragment getItem(int position) {

		HomeFirstSortFragment first = new HomeFirstSortFragment();
		TinyShopFragment external = new TinyShopFragment();
		GoodsListFragment goodsList = new GoodsListFragment();

		Fragment fragment = null;
		switch (position) {
		case 0:
			Bundle bundle = new Bundle();
			// Page 0 is a goods list with "postTpye" 1. It is recorded as the owner's current
			// fragment so that activity results can be forwarded to it.
			bundle.putInt("postTpye", 1);
			goodsList.setArguments(bundle);
			fragment = goodsList;
			owner.currentFragment = fragment;
			break;
		case 1:
			fragment = first;
			break;
		default:
			fragment = external;
			break;
		}
		return fragment;
	}

	/**
	 * 设置每个滑动栏目的标题
	 */
	@Override
	public CharSequence getPageTitle(int position) {
		String title = null;
		switch (position) {
		case 0:
			title = "每日限量促销";
			break;
		case 1:
			title = "仓库全部商品";
			break;
		}
		// Positions other than 0 and 1 get a null title.
		return title;
	}
}
