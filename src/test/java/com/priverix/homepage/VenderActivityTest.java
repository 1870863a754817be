/*
 * Tests the supplier application screen, reached from the home tab's bottom link by a logged-in
 * user. Submit stays off until the supplier name is filled in as well. The submitted fields must
 * reach the stub server's applications, and the result dialog closes the screen. The hotline
 * button asks for confirmation first, and confirming starts an ACTION_CALL intent to the hotline
 * number.
 */
package com.priverix.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import com.j1j2.priverix.MainActivity;
import com.j1j2.priverix.R;
import com.j1j2.priverix.Ui;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import stubserver.ShopServer;
import testsupport.TestEnv;

/** Apply as supplier, call the hotline. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class VenderActivityTest {
	private final ShopServer server = TestEnv.server();

	@Test
	public void threeFieldsReachTheServer() {
		TestEnv.loggedIn(RuntimeEnvironment.getApplication());
		MainActivity main = Steps.main();
		Steps.categories(main).getView().findViewById(R.id.new_first_sort_bottom_text).performClick();
		VenderActivity a = Ui.open(VenderActivity.class, Ui.next(main, VenderActivity.class));
		Button commit = (Button) a.findViewById(R.id.commit_Btn);
		a.applyerNameEdit.setText("张三");
		a.applyerPhoneEdit.setText("13900000000");
		// Applicant name and phone alone leave the button off. The supplier name is needed too.
		assertFalse(commit.isClickable());
		a.venderNameEdit.setText("湘味食品厂");
		assertTrue(commit.isClickable());
		commit.performClick();
		TestEnv.waitFor(() -> a.agentApplyResult != null);
		Ui.press("确定");
		assertTrue(a.isFinishing());
		synchronized (server) {
			// The server holds the phone under applyphone and the supplier under agentName, so
			// these are the keys checked.
			Map<String, String> app = server.data.applications.get(0);
			assertEquals("张三", app.get("applyerName"));
			assertEquals("13900000000", app.get("applyphone"));
			assertEquals("湘味食品厂", app.get("agentName"));
		}
	}

	@Test
	public void hotlineIsCalledAfterConfirming() {
		VenderActivity a = Ui.open(VenderActivity.class, new Intent());
		a.findViewById(R.id.connect).performClick();
		Ui.idleFor(100);
		Ui.press("确定");
		Intent call = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel://4005550100", call.getDataString());
	}
}
