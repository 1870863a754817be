package com.priverix.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.AbsListView;

import com.j1j2.priverix.MainActivity;
import com.j1j2.priverix.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import stubserver.ShopData;
import stubserver.ShopServer;
import testsupport.TestEnv;

/** Job 4: a keyword typed on the search screen lists the goods found (GoodsListFragment by key). */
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
		assertEquals(12345, asked.requestCode & 0xffff);
		NewSearchActivity s = Steps.open(NewSearchActivity.class, asked.intent);
		s.searchEdit.setText(key);
		s.findViewById(R.id.newsearch_activity_searchBtn).performClick();
		shadowOf(main).receiveResult(asked.intent, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
		GoodsListFragment f = Steps.shown(main, GoodsListFragment.class);
		TestEnv.waitFor(() -> key.equals(f.searchKey) && (f.pageNo > 1 || f.emptyLayout.getVisibility() == View.VISIBLE));
		return f;
	}

	static void scrollToEnd(AbsListView list) throws Exception {
		list.setSelection(list.getCount() - 1);
		Steps.idleFor(10);
		Field f = AbsListView.class.getDeclaredField("mOnScrollListener");
		f.setAccessible(true);
		((AbsListView.OnScrollListener) f.get(list)).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	@Test
	public void keywordListsGoodsPageByPage() throws Exception {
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
				server.data.products.add(p);
			}
		}
		MainActivity main = Steps.main();
		GoodsListFragment f = search(main, "米");
		assertEquals("共21条搜索结果", f.searchNumView.getText().toString());
		assertEquals(20, f.goodsList.size());
		scrollToEnd(f.listView);
		TestEnv.waitFor(() -> f.pageNo == 3);
		assertEquals(21, f.goodsList.size());
		scrollToEnd(f.listView);
		assertNotNull(Steps.find(f.listView.getAdapter().getView(f.listView.getCount() - 2, null, f.listView), "已经到底，点击查看全部.."));
	}

	@Test
	public void barcodeBringsRelatedGoodsAndNothingFoundShowsTheEmptyView() {
		MainActivity main = Steps.main();
		GoodsListFragment f = search(main, "6901234500011");
		assertEquals("1001", ((com.shop.vo.MerchantInfo) f.goodsList.get(0)).getMerchantName());
		TestEnv.waitFor(() -> f.relatedAdapter != null);
		assertEquals(2, f.relatedGoods.size());
		assertEquals(View.VISIBLE, f.contentLayout.getVisibility());

		GoodsListFragment g = search(main, "不存在的商品");
		assertEquals(View.VISIBLE, g.emptyLayout.getVisibility());
	}
}
