/*
 * Tests a category's goods list fragment: sorting, the order cut-off countdown, cart counts,
 * opening a detail, and loading a second page. openCategory is shared with other tests. It opens
 * the home tab's category page and clicks either a row's title or one of its child cells. It then
 * waits until the adapter exists and pageNumber is 2, which means the first page is in.
 */
package com.priverix.homepage;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.j1j2.priverix.MainActivity;
import com.j1j2.priverix.MainApplication;
import com.j1j2.priverix.R;
import com.j1j2.priverix.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import stubserver.ShopServer;
import testsupport.TestEnv;

/** A category's goods, paged and sorted, with the cut-off countdown. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ThirdSortFragmentTest {
	private final ShopServer server = TestEnv.server();

	/** Opens the home tab's category row (0 = 粮油副食), or with child > 0 that row's child cell. */
	static ThirdSortFragment openCategory(MainActivity main, int row, int child) {
		HomeFirstSortFragment home = Steps.categories(main);
		TestEnv.waitFor(() -> home.chooseListView.getChildCount() == 2);
		View r = home.chooseListView.getChildAt(row);
		// A child of 0 means the row's own title, not grid cell 0, so grid cell 0 cannot be opened
		// this way.
		if (child == 0) {
			r.findViewById(R.id.new_first_sort_title_layout).performClick();
		} else {
			GridView grid = (GridView) r.findViewById(R.id.new_first_sort_gridview);
			grid.getAdapter().getView(child, null, grid).findViewById(R.id.new_first_sort_girdview_item_textView).performClick();
		}
		ThirdSortFragment f = Steps.shown(main, ThirdSortFragment.class);
		TestEnv.waitFor(() -> f.goodsAdapter != null && f.pageNumber == 2);
		return f;
	}

	private static String first(ThirdSortFragment f) {
		return f.goods.get(0).getProductId();
	}

	@Test
	public void sortedGoodsCountdownCartAndDetail() {
		TestEnv.loggedIn(RuntimeEnvironment.getApplication());
		MainActivity main = Steps.main();
		ThirdSortFragment f = openCategory(main, 0, 0);
		assertEquals("粮油副食", f.actionbarTitle.getText().toString());
		assertEquals(3, f.goods.size());
		// The first two entries of getGoodsCounts add up to the 13 goods in the seed cart.
		assertEquals(13, MainApplication.getInstance().getGoodsCounts()[0] + MainApplication.getInstance().getGoodsCounts()[1]);
		TestEnv.waitFor(() -> f.countDownTimer != null);
		assertEquals("今日下单截止还剩：", f.titleText.getText().toString());

		View sortButton = main.getSupportActionBar().getCustomView().findViewById(R.id.actionbar_thirdsort_sortbtn);
		sortButton.performClick();
		assertEquals(View.VISIBLE, f.getView().findViewById(R.id.sort_back_shelter).getVisibility());
		// Each pair is a sort button's resource id name and the goods expected first after that
		// sort. The sort button is clicked again after each check so the next choice can be
		// reached.
		String[][] orders = {{"sort_sells", "1003"}, {"sort_price", "1002"}, {"sort_views", "1001"}};
		for (String[] o : orders) {
			f.getView().findViewById(f.getResources().getIdentifier(o[0], "id", f.getActivity().getPackageName())).performClick();
			TestEnv.waitFor(() -> f.goods.size() == 3 && f.pageNumber == 2);
			assertEquals(o[0], o[1], first(f));
			sortButton.performClick();
		}

		f.listView.performItemClick(null, 1, 0);
		Intent detail = Ui.next(main, NewGoodsDetailsActivity.class);
		assertEquals("1001", detail.getExtras().getString("goodsID"));
		// Opening a detail counts a view on the server, and goods 1001's Views must reach 121.
		TestEnv.waitFor(() -> {
			synchronized (server) {
				return server.data.products.get(0).Views == 121;
			}
		});
	}

	@Test
	public void moreThanAPageLoadsMore() {
		Steps.addRice(server);
		MainActivity main = Steps.main();
		ThirdSortFragment f = openCategory(main, 0, 1);
		assertEquals("大米面粉", f.actionbarTitle.getText().toString());
		assertEquals(20, f.goods.size());
		// The 20 added rice goods plus the category's own 2 make 22, which is two pages at 20 per
		// page.
		assertEquals(2, f.totalPages);
		Steps.scrollToEnd(f.listView);
		TestEnv.waitFor(() -> f.pageNumber == 3);
		assertEquals(22, f.goods.size());
	}
}
