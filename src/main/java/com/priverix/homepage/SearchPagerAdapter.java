/*
 * Supplies the two pages of the tabbed search screen, hot words and search history, with their
 * titles.
 */
package com.priverix.homepage;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.j1j2.priverix.tinyshop.TinyShopFragment;

class SearchPagerAdapter extends FragmentStatePagerAdapter{

	final SearchActivity activity;
	
		SearchPagerAdapter(SearchActivity activity, FragmentManager fm) {
			super(fm);
			this.activity = activity;
		}

		@Override
		public int getCount() {
			// The pager only requests positions below this count, so positions 0 and 1 are the
			// ones in use.
			return 2;
		}

		@Override
		public Fragment getItem(int position) {
			// FragmentStatePagerAdapter may drop and recreate pages, and each request here builds
			// a new fragment instance.
			Fragment fragment;
			switch (position) {
			case 0:
				fragment = new SearchHotFragment();
				break;
			case 1:
				fragment = new SearchHistoryFragment();
				break;
			// Any position other than 0 or 1 gets a TinyShopFragment.
			default:
				fragment = new TinyShopFragment();
				break;
			}
			return fragment;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Positions other than 0 and 1 return a null title.
			String title = null;
			switch (position) {
			case 0:
				title = "热门搜索";
				break;
			case 1:
				title = "搜索记录";
				break;
			case 2:
				break;
			default:
				break;
			}
			return title;
		}

	}
