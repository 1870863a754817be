/*
 * Tests the home tab's category page. It covers the category tree and banner loaded from the stub
 * server, a category row opening its goods list, and the way back through the back key and through
 * the first bottom tab. A second test checks that a guest's bottom link leads to login. The
 * instance initializer sets the stub server up before each test.
 */
package com.priverix.homepage;

import static org.junit.Assert.assertEquals;

import android.widget.TabHost;

import com.j1j2.priverix.LoginActivity;
import com.j1j2.priverix.MainActivity;
import com.j1j2.priverix.R;
import com.j1j2.priverix.Ui;
import com.shop.vo.SortGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import testsupport.TestEnv;

/** The home tab's category tree, banner, a category opening its goods and back, the bottom link. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeTabTest {
	{
		TestEnv.server();
	}

	@Test
	public void categoryTreeFromServerAndCategoryOpensItsGoods() {
		MainActivity main = Steps.main();
		HomeFirstSortFragment home = Steps.categories(main);
		// The tree loads asynchronously, and two rows mark it as complete.
		TestEnv.waitFor(() -> home.chooseListView.getChildCount() == 2);
		assertEquals("粮油副食", ((SortGroup) home.goodsList.get(0)).getSortName());
		int page = home.topPager.getCurrentItem();
		Ui.idleFor(5000);
		// The banner pager must turn on its own, exactly one page further across the 5000 ms idle.
		assertEquals(page + 1, home.topPager.getCurrentItem());

		// Row 1's title opens that category's goods list, titled 饮料冷冻 with three goods.
		home.chooseListView.getChildAt(1).findViewById(R.id.new_first_sort_title_layout).performClick();
		ThirdSortFragment goods = Steps.shown(main, ThirdSortFragment.class);
		TestEnv.waitFor(() -> goods.goods.size() == 3);
		assertEquals("饮料冷冻", goods.actionbarTitle.getText().toString());

		main.onBackPressed(); // back to the home tab's pager, still on its category page
		HomeFirstSortFragment again = Steps.shownPage(Steps.shown(main, GoodsDisplayFragment.class));
		TestEnv.waitFor(() -> again.chooseListView.getChildCount() == 2);
		again.chooseListView.getChildAt(0).findViewById(R.id.new_first_sort_title_layout).performClick();
		Steps.shown(main, ThirdSortFragment.class);
		((TabHost) main.findViewById(R.id.main_activity_tabhost)).getTabWidget().getChildAt(0).performClick();
		TestEnv.waitFor(() -> Steps.shownPage(Steps.shown(main, GoodsDisplayFragment.class)).chooseListView.getChildCount() == 2);
	}

	@Test
	public void guestsBottomLinkGoesToLogin() {
		MainActivity main = Steps.main();
		Steps.categories(main).getView().findViewById(R.id.new_first_sort_bottom_text).performClick();
		Ui.next(main, LoginActivity.class);
	}
}
