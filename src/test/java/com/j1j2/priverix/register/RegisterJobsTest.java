/*
 * Runs the three registration steps and the password reset against the stub server. The helpers
 * build up the flow: codeSent requests an SMS code, verified enters it and passes step one, and
 * stepTwo fills in the passwords. Each step is opened from the intent its predecessor started.
 * Tests type the code the server issued, read under the server lock, so a wrong code is made by
 * altering that code.
 */
package com.j1j2.priverix.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.j1j2.priverix.R;
import com.j1j2.priverix.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShopServer;
import testsupport.TestEnv;

/** Registration in three steps, and finding a lost password. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RegisterJobsTest {
	/**
	 * PHONE has no account on the server before a registration; the reset test uses the existing
	 * TestEnv.PHONE.
	 */
	private static final String PHONE = "13900000009";
	private final ShopServer server = TestEnv.server();
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Returns the SMS code the stub server issued for this phone.
	 */
	private String code(String phone) {
		synchronized (server) {
			return server.smsCode(phone);
		}
	}

	/** Step one up to a code sent to PHONE. */
	private NewRegisterStepOneActivity codeSent() {
		NewRegisterStepOneActivity one = Ui.open(NewRegisterStepOneActivity.class, new Intent(app, NewRegisterStepOneActivity.class));
		one.phoneEdit.setText(PHONE);
		one.smsButton.performClick();
		// Once countDownTimer is set, the code has been sent and the resend countdown is running.
		TestEnv.waitFor(() -> one.countDownTimer != null);
		return one;
	}

	/** Step two with both passwords given, its next button pressed. */
	private NewRegisterStepTwoActivity stepTwo(NewRegisterStepOneActivity one, String first, String second) {
		NewRegisterStepTwoActivity two = Ui.open(NewRegisterStepTwoActivity.class, Ui.next(one, NewRegisterStepTwoActivity.class));
		two.passWordOne.setText(first);
		two.passWordTwo.setText(second);
		// The caller waits for whatever outcome it expects, whether finishing or a refusal toast.
		two.findViewById(R.id.new_register_step_two_nextBtn).performClick();
		return two;
	}

	/**
	 * Passes step one with the right code; the screen finishing is the sign that it went on.
	 */
	private NewRegisterStepOneActivity verified() {
		NewRegisterStepOneActivity one = codeSent();
		one.smsEdit.setText(code(PHONE));
		one.findViewById(R.id.new_register_step_one_nextBtn).performClick();
		TestEnv.waitFor(one::isFinishing);
		return one;
	}

	@Test
	public void aNewUserRegistersInThreeStepsAndEndsLoggedIn() {
		NewRegisterStepOneActivity one = codeSent();
		assertEquals("验证码已发送到 " + PHONE, one.smsInfoView.getText().toString());
		// After 1 s of simulated time the button shows the countdown. After 120 s more it is back
		// to its plain label, so the countdown ends within 121 s.
		Ui.idleFor(1000);
		assertTrue(one.smsButton.getText().toString().endsWith("s后重新获取"));
		Ui.idleFor(120000);
		assertEquals("获取验证码", one.smsButton.getText().toString());
		one.smsEdit.setText(code(PHONE));
		one.findViewById(R.id.new_register_step_one_nextBtn).performClick();
		TestEnv.waitFor(one::isFinishing);

		NewRegisterStepTwoActivity two = stepTwo(one, "abc123", "abc123");
		TestEnv.waitFor(two::isFinishing);
		// Finishing step two logs the user in: the flag and user name are stored in the
		// preferences, the password is not.
		assertTrue(Ui.prefs().getBoolean("is_login", false));
		assertEquals(PHONE, Ui.prefs().getString("username", ""));
		assertFalse(Ui.prefs().contains("password"));

		NewRegisterStepThirdActivity three = Ui.open(NewRegisterStepThirdActivity.class, Ui.next(two, NewRegisterStepThirdActivity.class));
		three.nameEdit.setText("王五");
		three.addressEdit.setText("松雅湖公园");
		three.findViewById(R.id.new_register_step_third_locationBtn).performClick();
		IntentForResult pick = shadowOf(three).getNextStartedActivityForResult();
		NewRegisterConfirmLocationActivity map = Ui.open(NewRegisterConfirmLocationActivity.class, pick.intent);
		// The map's search result is waited for, so the confirmed point comes from the search.
		TestEnv.waitFor(() -> map.poiResult != null);
		map.findViewById(R.id.new_register_confirm_location_confirmBtn).performClick();
		shadowOf(three).receiveResult(pick.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
		three.findViewById(R.id.new_register_step_third_nextBtn).performClick();
		TestEnv.waitFor(three::isFinishing);
		synchronized (server) {
			// Step three stores the name and address on the server alongside the step-two
			// password.
			assertEquals("王五 松雅湖公园 abc123", server.user(PHONE).UserName + " " + server.user(PHONE).Address + " "
					+ server.user(PHONE).Password);
		}

		RegisterCompleteActivity done = Ui.open(RegisterCompleteActivity.class, Ui.next(three, RegisterCompleteActivity.class));
		done.findViewById(R.id.register_complete_Btn).performClick();
		// The completion button ends that screen with 638.
		assertEquals(638, shadowOf(done).getResultCode());
	}

	@Test
	public void stepThreeCanBeSkipped() {
		NewRegisterStepTwoActivity two = stepTwo(verified(), "abc123", "abc123");
		TestEnv.waitFor(two::isFinishing);
		NewRegisterStepThirdActivity three = Ui.open(NewRegisterStepThirdActivity.class, Ui.next(two, NewRegisterStepThirdActivity.class));
		// The action-bar login button skips step three and goes straight to completion.
		three.getSupportActionBar().getCustomView().findViewById(R.id.actionbar_register_loginBtn).performClick();
		Ui.next(three, RegisterCompleteActivity.class);
	}

	@Test
	public void aWrongSmsCodeIsRefused() {
		NewRegisterStepOneActivity one = codeSent();
		// A prefix of "x" makes the code wrong while the field stays non-empty.
		one.smsEdit.setText("x" + code(PHONE));
		one.findViewById(R.id.new_register_step_one_nextBtn).performClick();
		TestEnv.waitFor(() -> "验证码错误！".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(one.isFinishing());
		// Back from step two, the screen comes prefilled and stays open to correct the code.
		NewRegisterStepOneActivity back = Ui.open(NewRegisterStepOneActivity.class, new Intent(app, NewRegisterStepOneActivity.class)
				.putExtra("phone", PHONE).putExtra("smsCode", "x" + code(PHONE)));
		back.findViewById(R.id.new_register_step_one_nextBtn).performClick();
		// Pressing next checks the code (codeRecord is set) and hides the cover, but the screen
		// stays open.
		TestEnv.waitFor(() -> back.codeRecord != null && back.findViewById(R.id.cover).getVisibility() != View.VISIBLE);
		assertFalse(back.isFinishing());
	}

	@Test
	public void mismatchedPasswordsAreRefusedAndNoUserIsMade() {
		NewRegisterStepTwoActivity two = stepTwo(verified(), "abc123", "abc124");
		// Different passwords are refused with a toast, and no user is created on the server.
		TestEnv.waitFor(() -> "两次输入的密码不一致".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(two.isFinishing());
		synchronized (server) {
			assertNull(server.user(PHONE));
		}
	}

	@Test
	public void anEmptyFieldLeavesNextWithoutEffect() {
		NewRegisterStepOneActivity one = codeSent();
		// With the code field left empty, next does nothing. The 500 ms idle lets any delayed work
		// run before the checks that nothing started and the screen is still open.
		one.findViewById(R.id.new_register_step_one_nextBtn).performClick();
		Ui.idleFor(500);
		assertFalse(one.isFinishing());
		assertTrue(shadowOf(one).peekNextStartedActivity() == null);
	}

	@Test
	public void aLostPasswordIsResetWithAnSmsCode() {
		// The reset is done for the existing test account.
		FindPassWordActivity find = Ui.open(FindPassWordActivity.class, new Intent(app, FindPassWordActivity.class));
		find.phoneEdit.setText(TestEnv.PHONE);
		find.smsCodeBtn.performClick();
		TestEnv.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
		find.passwordEdit.setText("new456");
		find.confirmPsdEdit.setText("new456");
		find.smsCodeEdit.setText(code(TestEnv.PHONE));
		find.confirmBtn.performClick();
		// codeRecord is set once the server has answered the check. The dialog is then confirmed,
		// the screen closes, and the server holds the new password.
		TestEnv.waitFor(() -> find.codeRecord != null);
		Ui.press("确定");
		TestEnv.waitFor(find::isFinishing);
		synchronized (server) {
			assertEquals("new456", server.user(TestEnv.PHONE).Password);
		}
	}
}
