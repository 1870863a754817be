/*
 * Tests LoginActivity against the test server. A right password stores the login state and returns
 * the caller's questCode as the result code, and a remembered login keeps the password. Wrong or
 * empty input, a missing network and an unreachable host each show a dialog, and a remembered
 * account refills the form. submit opens the activity with a given intent, fills both fields and
 * taps login. The tests then wait with TestEnv.waitFor, because the reply is not there when the
 * click returns.
 */
package com.j1j2.priverix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import testsupport.TestEnv;

/** Log in with account and password. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoginActivityTest {

	/**
	 * MainActivityTest also uses this, passing the intent that MainActivity started for a result.
	 * It returns right after the click, before any answer.
	 */
	static LoginActivity submit(Intent intent, String account, String password) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
		login.usernameEdit.setText(account);
		login.passwordEdit.setText(password);
		login.findViewById(R.id.login_activity_login).performClick();
		return login;
	}

	/**
	 * Two tests point shop.host at an address nothing answers. Resetting it after each test stops
	 * that from reaching the next test, since system properties are shared by the whole JVM.
	 */
	@After
	public void hostBack() {
		System.setProperty("shop.host", TestEnv.host());
	}

	@Test
	public void rightPasswordLogsInAndAnswersTheCaller() {
		TestEnv.server();
		// questCode 8 must come back as the result code. rem_ischecked is not set here, so no
		// password may be kept in preferences.
		LoginActivity login = submit(new Intent().putExtra("questCode", 8), TestEnv.PHONE, TestEnv.PASSWORD);
		TestEnv.waitFor(login::isFinishing);
		assertEquals(8, shadowOf(login).getResultCode());
		assertTrue(Ui.prefs().getBoolean("is_login", false));
		assertEquals(TestEnv.USER_ID, Ui.prefs().getString("userid", ""));
		assertTrue(Ui.prefs().getBoolean("isVip", false));
		assertFalse(Ui.prefs().contains("password"));
	}

	@Test
	public void rememberedLoginKeepsThePasswordForTheNextVisit() {
		TestEnv.server();
		Ui.prefs().edit().putBoolean("rem_ischecked", true).commit();
		LoginActivity login = submit(new Intent(), TestEnv.PHONE, TestEnv.PASSWORD);
		TestEnv.waitFor(login::isFinishing);
		// A new LoginActivity must read the remembered password back into its field.
		assertEquals(TestEnv.PASSWORD, Robolectric.setupActivity(LoginActivity.class).passwordEdit.getText().toString());
	}

	@Test
	public void wrongOrEmptyPasswordShowsTheServersMessage() {
		TestEnv.server();
		LoginActivity login = submit(new Intent(), TestEnv.PHONE, "654321");
		// userSession becomes non-null once the answer has been handled, so the dialog can be
		// looked for. The second attempt waits for its own message, because the session object
		// already exists.
		TestEnv.waitFor(() -> login.userSession != null);
		Ui.inDialog("账号或密码错误");
		login.passwordEdit.setText("");
		login.findViewById(R.id.login_activity_login).performClick();
		TestEnv.waitFor(() -> "请填写密码".equals(login.userSession.getMessage()));
		Ui.inDialog("请填写密码");
		assertFalse(login.isFinishing());
		assertFalse(Ui.prefs().getBoolean("is_login", true));
	}

	@Test
	public void noNetworkOffersTheSettings() {
		TestEnv.server();
		System.setProperty("shop.host", "127.0.0.2"); // nothing answers there
		// With no active network, the failure dialog offers the system settings, and confirming it
		// starts ACTION_SETTINGS.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		LoginActivity login = submit(new Intent(), TestEnv.PHONE, TestEnv.PASSWORD);
		TestEnv.waitFor(() -> ShadowDialog.getLatestDialog() != null);
		Ui.inDialog("网络连接失败");
		Ui.press("确定");
		assertEquals(Settings.ACTION_SETTINGS, shadowOf(login).getNextStartedActivity().getAction());
	}

	@Test
	public void serverDownWithTheNetworkUpStopsAndSaysSo() {
		TestEnv.server();
		System.setProperty("shop.host", "127.0.0.2"); // nothing answers there
		LoginActivity login = submit(new Intent(), TestEnv.PHONE, TestEnv.PASSWORD);
		TestEnv.waitFor(() -> ShadowDialog.getLatestDialog() != null);
		Ui.inDialog("连接服务器失败");
		// The network is left up here, so the failure reads as a server error, and the loading
		// cover is hidden again.
		assertEquals(View.INVISIBLE, login.findViewById(R.id.cover).getVisibility());
	}

	@Test
	public void rememberedAccountIsFilledInAndPasswordCanBeShown() {
		Ui.prefs().edit().putBoolean("rem_ischecked", true).putString("username", TestEnv.PHONE).putString("password", "x1").commit();
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		assertEquals(TestEnv.PHONE, login.usernameEdit.getText().toString());
		// 129 is a text field with the password variation and 145 the visible-password variation,
		// so the button makes the password readable.
		assertEquals(129, login.passwordEdit.getInputType());
		login.findViewById(R.id.new_register_step_two_passWordTwoBtn).performClick();
		assertEquals(145, login.passwordEdit.getInputType());
	}
}
