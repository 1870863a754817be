/*
 * Tests keyword and barcode search from the main screen into the goods list fragment. The search
 * helper drives the whole round trip. It opens the search screen from whichever search control the
 * current action bar has, types and submits the key, and passes the search screen's result to the
 * main activity by hand. It then waits until the list shows that key. The tests check paging by
 * 20, the end footer, going back home, barcode matches with related goods, and the empty view.
 */
package com.priverix.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.j1j2.priverix.MainActivity;
import com.j1j2.priverix.R;
import com.j1j2.priverix.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import stubserver.ShopServer;
import testsupport.TestEnv;

/** A keyword typed on the search screen lists the goods found (GoodsListFragment by key). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GoodsListSearchTest {
	private final ShopServer server = TestEnv.server();

	/** Searches key from the main screen's search bar and returns the list it shows. */
	static GoodsListFragment search(MainActivity main, String key) {
		View bar = main.getSupportActionBar().getCustomView();
		View open = bar.findViewById(R.id.actionbar_main_searchview); // the list's own bar has a search button instead
		(open != null ? open : bar.findViewById(R.id.address_manager_addBtn)).performClick();
		IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
		// Only the low 16 bits are compared. When a fragment starts an activity for result, the
		// support library packs the fragment's index into the upper bits.
		assertEquals(12345, asked.requestCode & 0xffff);
		NewSearchActivity s = Ui.open(NewSearchActivity.class, asked.intent);
		s.searchEdit.setText(key);
		s.findViewById(R.id.newsearch_activity_searchBtn).performClick();
		// Robolectric does not carry a result between activities built apart, so the search
		// screen's result is delivered to the main activity here.
		shadowOf(main).receiveResult(asked.intent, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
		GoodsListFragment f = Steps.shown(main, GoodsListFragment.class);
		// The list counts as loaded once its key matches and either a page has arrived (pageNo
		// past 1) or the empty view shows.
		TestEnv.waitFor(() -> key.equals(f.searchKey) && (f.pageNo > 1 || f.emptyLayout.getVisibility() == View.VISIBLE));
		return f;
	}

	@Test
	public void keywordListsGoodsPageByPage() {
		Steps.addRice(server);
		MainActivity main = Steps.main();
		GoodsListFragment f = search(main, "米");
		assertEquals("共21条搜索结果", f.searchNumView.getText().toString());
		// There are 21 matches at 20 per page. The first load holds 20 and leaves pageNo at 2.
		// Scrolling to the end fetches the last match, and pageNo reads 3.
		assertEquals(20, f.goodsList.size());
		Steps.scrollToEnd(f.listView);
		TestEnv.waitFor(() -> f.pageNo == 3);
		assertEquals(21, f.goodsList.size());
		Steps.scrollToEnd(f.listView);
		assertNotNull(Ui.find(f.listView.getAdapter().getView(f.listView.getCount() - 2, null, f.listView), "已经到底，点击查看全部..", false));
		main.onBackPressed();
		GoodsDisplayFragment home = Steps.shown(main, GoodsDisplayFragment.class);
		TestEnv.waitFor(() -> ((GoodsListFragment) home.currentFragment).listView.isShown());
	}

	@Test
	public void barcodeBringsRelatedGoodsAndNothingFoundShowsTheEmptyView() {
		MainActivity main = Steps.main();
		GoodsListFragment f = search(main, "6901234500011");
		assertEquals("1001", ((com.shop.vo.Product) f.goodsList.get(0)).getProductId());
		TestEnv.waitFor(() -> f.relatedAdapter != null);
		assertEquals(2, f.relatedGoods.size());
		assertEquals(View.VISIBLE, f.contentLayout.getVisibility());

		GoodsListFragment g = search(main, "不存在的商品");
		assertEquals(View.VISIBLE, g.emptyLayout.getVisibility());
	}
}
