/*
 * Supplies three CouponFragment pages with matching tab titles, tagging each fragment with a
 * couponState argument.
 */
package com.j1j2.priverix.individualcenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

class CouponPagerAdapter extends FragmentStatePagerAdapter{
	final CouponActivity activity;
	
	CouponPagerAdapter(CouponActivity activity, FragmentManager fm)
	{
		super(fm);
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return 3;
	}

	@Override
	public Fragment getItem(int position) {
		// A new fragment is built on every call; positions 0, 1 and 2 get couponState 1, 2 and 3,
		// and any other position gets no arguments.
		Fragment fragment = new CouponFragment();
		switch(position)
		{
		case 0://未使用1
			Bundle unused = new Bundle();
			unused.putInt("couponState", 1);
			fragment.setArguments(unused);
			break;
		case 1://已使用2
			Bundle used = new Bundle();
			used.putInt("couponState", 2);
			fragment.setArguments(used);
			break;
		case 2://已过期3
			Bundle expired = new Bundle();
			expired.putInt("couponState", 3);
			fragment.setArguments(expired);
			break;
		default:
			break;
		}
		return fragment;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Titles follow the same order as getItem; any position outside 0 to 2 returns null.
		String CouponApadterTitle = null;
		switch(position)
		{
		case 0:
			CouponApadterTitle = "未使用";
			break;
		case 1:
			CouponApadterTitle = "已使用";
			break;
		case 2:
			CouponApadterTitle = "已过期";
			break;
		}
		return CouponApadterTitle;
	}
	
}
