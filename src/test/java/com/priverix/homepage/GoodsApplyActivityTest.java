/*
 * Tests the product-suggestion screen. One test reaches it from the footer of a category's goods
 * list as a logged-in user and checks that both fields reach the stub server's suggestions. The
 * other test opens the screen directly and checks how the submit button is gated and which toast
 * appears when the host does not answer. That second test changes the shop.host system property,
 * and hostBack puts it back after every test.
 */
package com.priverix.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;

import com.j1j2.priverix.MainActivity;
import com.j1j2.priverix.R;
import com.j1j2.priverix.Ui;
import com.j1j2.utils.widget.PTFListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShopServer;
import testsupport.TestEnv;

/** Suggest a product. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GoodsApplyActivityTest {
	private final ShopServer server = TestEnv.server();

	/**
	 * Runs after each test, so a host redirected by one test never reaches the next test in the
	 * same JVM.
	 */
	@After
	public void hostBack() {
		System.setProperty("shop.host", TestEnv.host());
	}

	@Test
	public void bothFieldsReachTheServerAndTheDialogClosesTheScreen() {
		TestEnv.loggedIn(RuntimeEnvironment.getApplication());
		MainActivity main = Steps.main();
		PTFListView list = ThirdSortFragmentTest.openCategory(main, 0, 0).listView;
		list.getAdapter().getView(list.getCount() - 1, null, list).performClick(); // footer "没有找到想要的商品？"
		GoodsApplyActivity a = Ui.open(GoodsApplyActivity.class, Ui.next(main, GoodsApplyActivity.class));
		a.nameEdit.setText("黑米");
		a.suggestionEdit.setText("要2kg装");
		a.findViewById(R.id.commit_Btn).performClick();
		// The commit is answered asynchronously. Once applyResult is set the reply has arrived,
		// and confirming its dialog finishes the screen.
		TestEnv.waitFor(() -> a.applyResult != null);
		Ui.press("确定");
		assertTrue(a.isFinishing());
		// The stub server's data is read while holding the server's own monitor, the same lock
		// Steps.addRice takes when it writes products.
		synchronized (server) {
			assertEquals("黑米", server.data.suggestions.get(0).get("productName"));
			assertEquals("要2kg装", server.data.suggestions.get(0).get("suggestion"));
		}
	}

	@Test
	public void emptyNameKeepsSubmitOffAndNoNetworkToasts() {
		GoodsApplyActivity a = Ui.open(GoodsApplyActivity.class, new Intent());
		Button commit = (Button) a.findViewById(R.id.commit_Btn);
		a.suggestionEdit.setText("要2kg装");
		// A suggestion alone does not make the button clickable. It turns clickable only once the
		// name field has text too.
		assertFalse(commit.isClickable());
		a.nameEdit.setText("黑米");
		assertTrue(commit.isClickable());
		System.setProperty("shop.host", "127.0.0.2"); // nothing answers there
		commit.performClick();
		TestEnv.waitFor(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(a.isFinishing());
	}
}
