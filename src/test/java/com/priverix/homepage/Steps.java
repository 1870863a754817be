package com.priverix.homepage;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.j1j2.priverix.MainActivity;
import com.j1j2.priverix.R;
import com.j1j2.priverix.Ui;
import com.j1j2.utils.widget.BadgeView;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import stubserver.ShopData;
import stubserver.ShopServer;
import testsupport.TestEnv;

/** Steps the homepage tests share (the general ones are in com.j1j2.priverix.Ui). */
final class Steps {
	private Steps() {
	}

	static MainActivity main() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** The fragment now in the main content area, once it is of the given class. */
	static <T extends Fragment> T shown(MainActivity main, Class<T> cls) {
		TestEnv.waitFor(() -> cls.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.main_activity_realtabcontent)));
		return cls.cast(main.getSupportFragmentManager().findFragmentById(R.id.main_activity_realtabcontent));
	}

	/** The home tab's page 1 (仓库全部商品, the category tree), chosen on the tab's page indicator. */
	static HomeFirstSortFragment categories(MainActivity main) {
		GoodsDisplayFragment home = shown(main, GoodsDisplayFragment.class);
		((ViewGroup) home.tabIndicator.getChildAt(0)).getChildAt(1).performClick();
		return shownPage(home);
	}

	/** The home tab's category page, once the pager shows it. */
	static HomeFirstSortFragment shownPage(GoodsDisplayFragment home) {
		HomeFirstSortFragment[] page = new HomeFirstSortFragment[1];
		TestEnv.waitFor(() -> {
			for (Fragment f : home.getChildFragmentManager().getFragments()) {
				if (f instanceof HomeFirstSortFragment && f.getUserVisibleHint() && f.getView() != null) {
					page[0] = (HomeFirstSortFragment) f;
				}
			}
			return page[0] != null;
		});
		return page[0];
	}

	/** Adds 20 rice products to category 11, so that its goods and the keyword 米 fill more than a page. */
	static void addRice(ShopServer server) {
		synchronized (server) {
			for (int i = 0; i < 20; i++) {
				ShopData.Product p = new ShopData.Product();
				p.ProductId = "9" + (100 + i);
				p.BarCode = "69099" + (100 + i);
				p.OwnCode = "B" + i;
				p.ProductName = "加量米" + i;
				p.ProductUnit = "袋";
				p.ProductNote = "";
				p.SortId = 11;
				p.Remains = 5;
				p.TotalSalesLimit = 10;
				server.data.products.add(p);
			}
		}
	}

	/** Scrolls the list to its end and lets it come to rest there. */
	static void scrollToEnd(AbsListView list) {
		list.setSelection(list.getCount() - 1);
		Ui.idleFor(10);
		AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(list, "mOnScrollListener");
		scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	static BadgeView badge(Activity a) {
		return badge(a.getWindow().getDecorView());
	}

	private static BadgeView badge(View v) {
		if (v instanceof BadgeView) {
			return (BadgeView) v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			BadgeView b = badge(((ViewGroup) v).getChildAt(i));
			if (b != null) {
				return b;
			}
		}
		return null;
	}
}
