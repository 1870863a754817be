/*
 * Exercises the personal-centre screens of a logged-in user against the test server: the wallet
 * and its coupon rows, messages, VIP card binding, settings, password change, logout and
 * favourites. Login happens in @Before for every test. open starts a screen with a plain intent,
 * pages collects a screen's fragments of one class, and walletRow follows the intent a wallet row
 * starts. Server data is read inside synchronized (server) blocks, because the app reaches the
 * server from other threads.
 */
package com.j1j2.priverix.individualcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.j1j2.priverix.LoginActivity;
import com.j1j2.priverix.MainActivity;
import com.j1j2.priverix.R;
import com.j1j2.priverix.Ui;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShopData;
import stubserver.ShopServer;
import testsupport.TestEnv;

/** Wallet and coupons, messages, VIP, settings, account and safety, favourites. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AccountJobsTest {
	private final ShopServer server = TestEnv.server();
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void login() {
		TestEnv.loggedIn(app);
	}

	private <T extends Activity> T open(Class<T> cls) {
		// The screen goes through its full setup lifecycle with an explicit intent and no extras.
		return Ui.open(cls, new Intent(app, cls));
	}

	/** The pager fragments of a screen, in page order, once their lists are loaded. */
	private static <F extends Fragment> List<F> pages(Activity a, Class<F> cls) {
		// Indexes follow the order that getFragments returns, which the callers treat as tab
		// order. Fragments of other classes are skipped, so a screen with none gives an empty
		// list.
		List<F> l = new ArrayList<F>();
		for (Fragment f : ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
			if (cls.isInstance(f)) {
				l.add(cls.cast(f));
			}
		}
		return l;
	}

	/** Taps a wallet row: the screen its action resolves to, opened with that intent. */
	private <A extends Activity> A walletRow(WalletManagerActivity wallet, int row, Class<A> screen) {
		wallet.findViewById(row).performClick();
		Intent started = shadowOf(wallet).getNextStartedActivity();
		// The row's intent may name only an action, so it is resolved through the package manager
		// to check its target. The screen is then opened with an explicit copy of the intent that
		// keeps its extras.
		assertEquals(screen.getName(), app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
		return Ui.open(screen, new Intent(started).setClass(app, screen));
	}

	@Test
	public void walletShowsThePointsAndItsCouponRowLeadsToTheCouponTabs() {
		WalletManagerActivity wallet = Ui.open(WalletManagerActivity.class,
				new Intent(app, WalletManagerActivity.class).putExtra("userPoint", 120));
		// The points come from the userPoint extra, not from the server.
		assertEquals("120", Ui.text(wallet, R.id.pointText));
		CouponActivity coupons = walletRow(wallet, R.id.couponLayout, CouponActivity.class);
		// The two coupon tabs load separately, so the wait needs two fragments with both adapters
		// set. Each tab then holds one coupon.
		TestEnv.waitFor(() -> pages(coupons, CouponFragment.class).size() == 2
				&& pages(coupons, CouponFragment.class).stream().allMatch(page -> page.adapter != null));
		assertEquals(1, pages(coupons, CouponFragment.class).get(0).adapter.getCount());
		assertEquals(1, pages(coupons, CouponFragment.class).get(1).adapter.getCount());
	}

	@Test
	public void walletsDeliveryCouponRowListsTheFreightCouponsByState() {
		WalletManagerActivity wallet = Ui.open(WalletManagerActivity.class, new Intent(app, WalletManagerActivity.class));
		CouponDeliveryActivity coupons = walletRow(wallet, R.id.couponDeliveryLayout, CouponDeliveryActivity.class);
		assertEquals("我的运费券", ((TextView) coupons.getSupportActionBar().getCustomView().findViewById(R.id.actionbar_common_title)).getText().toString());
		TestEnv.waitFor(() -> pages(coupons, CouponFragment.class).size() == 2
				&& pages(coupons, CouponFragment.class).stream().allMatch(page -> page.adapter != null));
		String[] faceValues = {"￥2.0", "￥3.0"}; // unused F2-0001, used F3-0001: freight coupons only
		// Tab 0 lists unused coupons and tab 1 used ones. Each first row's front text must start
		// with that tab's face value.
		for (int i = 0; i < 2; i++) {
			CouponFragment page = pages(coupons, CouponFragment.class).get(i);
			assertEquals(1, page.adapter.getCount());
			assertTrue(((TextView) page.adapter.getView(0, null, page.listView).findViewById(R.id.coupon_fragment_item_front))
					.getText().toString().startsWith(faceValues[i]));
		}
	}

	@Test
	public void messagesShowBothTabsAndUnreadOnesAreMarkedRead() {
		MessageActivity messages = open(MessageActivity.class);
		// Opening the messages must mark every unread message on the server as read. The first tab
		// then holds one message and the second holds two.
		TestEnv.waitFor(() -> {
			synchronized (server) {
				for (ShopData.Message m : server.data.messages) {
					if (!m.HasRead) {
						return false;
					}
				}
				return true;
			}
		});
		List<MessageFragment> tabs = pages(messages, MessageFragment.class);
		assertEquals(1, tabs.get(0).adapter.getCount());
		assertEquals(2, tabs.get(1).adapter.getCount());
	}

	@Test
	public void aVipCardIsBoundAndTheProfileReloaded() {
		UpdateVipActivity update = open(UpdateVipActivity.class);
		update.findViewById(R.id.update_vip_activity_binding).performClick();
		BindingVIPCardActivity bind = Ui.open(BindingVIPCardActivity.class, Ui.next(update, BindingVIPCardActivity.class));
		// An unknown card number is refused with a toast. A known one finishes the screen, stores
		// the card and more than 365 remaining VIP days, and starts the completion screen.
		bind.cardNumberEdit.setText("VIP0000009");
		bind.findViewById(R.id.commit_Btn).performClick();
		TestEnv.waitFor(() -> "升级失败，会员卡号不存在".equals(ShadowToast.getTextOfLatestToast()));
		bind.cardNumberEdit.setText("VIP0000002");
		bind.findViewById(R.id.commit_Btn).performClick();
		TestEnv.waitFor(bind::isFinishing);
		assertEquals("VIP0000002", Ui.prefs().getString("vipRegisterCode", ""));
		assertTrue(Ui.prefs().getInt("remainVipDay", 0) > 365);
		UpdateVipCompleteActivity done = Ui.open(UpdateVipCompleteActivity.class, Ui.next(bind, UpdateVipCompleteActivity.class));
		done.findViewById(R.id.complete_Btn).performClick();
		assertTrue(done.isFinishing());
	}

	@Test
	public void settingsStoreTheTogglesCallAndLogOut() {
		SettingActivity settings = open(SettingActivity.class);
		assertTrue(Ui.text(settings, R.id.setting_activity_version).startsWith("当前版本v1.0"));
		((View) settings.findViewById(R.id.setting_activity_acceptMessageSwitch).getParent()).performClick();
		((View) settings.findViewById(R.id.setting_activity_voiceSwitch).getParent()).performClick();
		// The parent rows were clicked, not the switches themselves. Both toggles are stored as
		// false, and turning acceptMessage off also disables the push agent.
		assertFalse(Ui.prefs().getBoolean("acceptMessage", true));
		assertFalse(Ui.prefs().getBoolean("voice", true));
		assertFalse(PushAgent.getInstance(app).isEnabled());
		((View) settings.findViewById(R.id.setting_activity_version).getParent()).performClick();
		// The click handlers are called directly with a null view.
		settings.feedBack(null);
		Ui.open(SettingFeedBackActivity.class, Ui.next(settings, SettingFeedBackActivity.class));
		settings.aboutUs(null);
		Ui.open(SettingAboutUsActivity.class, Ui.next(settings, SettingAboutUsActivity.class));
		settings.contactUs(null);
		// Contact asks first in a dialog, and its call button starts an intent for the tel:
		// number.
		Ui.press("拨打");
		assertEquals("tel:4000000000", shadowOf(settings).getNextStartedActivity().getDataString());
		// Quitting must start both LoginActivity and MainActivity, set result code 9 and clear
		// is_login.
		settings.quite_btn_click(null);
		Ui.next(settings, LoginActivity.class);
		Ui.next(settings, MainActivity.class);
		assertEquals(9, shadowOf(settings).getResultCode());
		assertFalse(Ui.prefs().getBoolean("is_login", true));
	}

	@Test
	public void thePasswordIsChangedAfterTheOldOneAndTheRepeatAreChecked() {
		AccountAndSafeActivity account = open(AccountAndSafeActivity.class);
		account.findViewById(R.id.modifyPswLayout).performClick();
		SettingChangePswActivity change = Ui.open(SettingChangePswActivity.class, Ui.next(account, SettingChangePswActivity.class));
		TextView old = (TextView) change.findViewById(R.id.setting_psw_activity_orgin_psw);
		TextView fresh = (TextView) change.findViewById(R.id.setting_psw_activity_new_psw);
		TextView again = (TextView) change.findViewById(R.id.setting_psw_activity_confirm_psw);
		// The old password is checked first, then the repeat. Each refusal is a toast asserted
		// without waiting, so both checks happen at once on the click.
		old.setText("000000");
		change.save_btn_click(null);
		assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
		old.setText(TestEnv.PASSWORD);
		fresh.setText("abc123");
		again.setText("abc124");
		change.save_btn_click(null);
		assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
		again.setText("abc123");
		change.save_btn_click(null);
		// The new password must reach both the preferences and the server's user record.
		// Confirming the dialog then finishes the screen.
		TestEnv.waitFor(() -> "abc123".equals(Ui.prefs().getString("password", "")));
		synchronized (server) {
			assertEquals("abc123", server.user(TestEnv.PHONE).Password);
		}
		Ui.press("确定");
		TestEnv.waitFor(change::isFinishing);
	}

	@Test
	public void logOutFromAccountAndSafetyReturnsToLogin() {
		AccountAndSafeActivity account = open(AccountAndSafeActivity.class);
		// Logging out starts LoginActivity and MainActivity, clears is_login and finishes the
		// screen. The password key stays but holds the empty string, because the default null
		// would fail the check.
		account.findViewById(R.id.logoutBtn).performClick();
		Ui.next(account, LoginActivity.class);
		Ui.next(account, MainActivity.class);
		assertFalse(Ui.prefs().getBoolean("is_login", true));
		assertEquals("", Ui.prefs().getString("password", null));
		assertTrue(account.isFinishing());
	}

	@Test
	public void favouritesShowTheirEmptyView() {
		CollectActivity collect = open(CollectActivity.class);
		// With no favourites the empty view is shown, and the custom action bar must be set.
		assertEquals(View.VISIBLE, collect.findViewById(R.id.collect_list_fragment_empty).getVisibility());
		assertNotNull(collect.getSupportActionBar().getCustomView());
	}
}
