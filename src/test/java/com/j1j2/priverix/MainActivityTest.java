/*
 * Checks MainActivity's tabs and what reaches it from outside: the login detour for a guest, the
 * back-press dialog, the server notice and badges, push messages and their setting, crash reports,
 * camera and hardware barcode scans, and the micro-shop request. Each test instance gets its own
 * ShopServer. Its data is read only inside synchronized (server) blocks, because the app reaches
 * it from other threads. Results between activities are handed over by hand with receiveResult.
 */
package com.j1j2.priverix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.SurfaceView;
import android.webkit.WebView;
import android.widget.Button;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.j1j2.priverix.services.ScannerServices;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.acra.ACRA;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShopServer;
import testsupport.TestEnv;

/** The main screen's tabs and what reaches it from outside. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainActivityTest {
	private final ShopServer server = TestEnv.server();
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * The 50 ms idle lets posted UI updates run before the whole window is searched for a
	 * substring. Tests use it as a polling condition inside TestEnv.waitFor.
	 */
	private boolean shows(MainActivity main, String text) {
		Ui.idleFor(50);
		return Ui.find(main.getWindow().getDecorView(), text, false) != null;
	}

	@Test
	public void guestTabGoesThroughLoginToTheTabAskedFor() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// For a guest, tab 1 needs a login, so the click starts LoginActivity for a result instead
		// of switching tabs.
		main.tabHost.getTabWidget().getChildAt(1).performClick();
		IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), asked.intent.getComponent().getClassName());
		LoginActivity login = LoginActivityTest.submit(asked.intent, TestEnv.PHONE, TestEnv.PASSWORD);
		TestEnv.waitFor(login::isFinishing);
		// The login's result code and intent go back to MainActivity, which must then select tab
		// 1, the tab that was asked for.
		shadowOf(main).receiveResult(asked.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
		assertEquals(1, main.tabHost.getCurrentTab());
	}

	@Test
	public void backAsksBeforeLeaving() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.onBackPressed();
		Ui.inDialog("确定要退出吗？");
		Ui.press("确定");
		assertTrue(main.isFinishing());
	}

	@Test
	public void serverNoticeAndUnreadCountsAreShown() {
		TestEnv.loggedIn(app);
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// Both the notice dialog and the personal badge depend on server replies, so the test
		// waits for both before it reads the HTML loaded into the WebView.
		TestEnv.waitFor(() -> main.dialog != null && main.personalBadge.isShown());
		WebView notice = (WebView) main.dialog.findViewById(R.id.dialog_webview_content);
		assertTrue(shadowOf(notice).getLastLoadDataWithBaseURL().data.contains("春节期间"));
	}

	@Test
	public void pushTokenNotificationClickAndSetting() {
		TestEnv.loggedIn(app);
		Robolectric.setupActivity(MainActivity.class);
		// The device token is sent in the background, and the server's user record gains it once
		// MainActivity has registered.
		TestEnv.waitFor(() -> {
			synchronized (server) {
				return !server.user(TestEnv.PHONE).DeviceTokens.isEmpty();
			}
		});
		UMessage msg = new UMessage();
		msg.title = "到货通知";
		msg.text = "您的订单已到服务点";
		msg.custom = "请及时取货";
		PushAgent agent = PushAgent.getInstance(app);
		agent.deliver(msg);
		agent.clickNotification(msg);
		Ui.idleFor(10);
		ShadowNotificationManager notices = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
		// Delivering and then clicking the message must post exactly one notification and show the
		// custom text as a toast.
		assertEquals(1, notices.size());
		assertNotNull(notices.getAllNotifications().get(0).getSmallIcon()); // a device shows none without it
		assertEquals("请及时取货", ShadowToast.getTextOfLatestToast());

		// With acceptMessage off, a new MainActivity must disable the push agent.
		Ui.prefs().edit().putBoolean("acceptMessage", false).commit();
		MainActivity again = Robolectric.setupActivity(MainActivity.class);
		TestEnv.waitFor(() -> again.notice != null && !agent.isEnabled());
	}

	@Test
	public void crashReachesTheServer() {
		// The exception goes through ACRA's reporter, and the test passes once the server's crash
		// reports contain its message.
		ACRA.getErrorReporter().handleException(new IllegalStateException("boom"));
		TestEnv.waitFor(() -> {
			synchronized (server) {
				return server.data.crashReports.toString().contains("boom");
			}
		});
	}

	@Test
	public void scannedCodeListsItsGoods() throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.tabHost.getTabWidget().getChildAt(2).performClick();
		IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
		// Tab 2 starts the capture screen with request code 1.
		assertEquals(1, scan.requestCode);
		// A 200 by 200 QR frame holding a barcode number is drawn and written to a temporary PNG.
		// Its path is put in the stub.camera.image system property before the capture screen
		// opens.
		BitMatrix m = new QRCodeWriter().encode("6901234500011", BarcodeFormat.QR_CODE, 200, 200);
		BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 200; x++) {
			for (int y = 0; y < 200; y++) {
				// Set modules are drawn black (0) and clear ones white (0xffffff).
				img.setRGB(x, y, m.get(x, y) ? 0 : 0xffffff);
			}
		}
		File frame = File.createTempFile("frame", ".png");
		ImageIO.write(img, "png", frame);
		System.setProperty("stub.camera.image", frame.getPath());
		// Every media source reports a 200 ms duration and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0)); // the beep file
		MipcaActivityCapture capture = Ui.open(MipcaActivityCapture.class, scan.intent);
		SurfaceView preview = (SurfaceView) capture.findViewById(R.id.preview_view);
		// surfaceCreated is called by hand to start decoding. The capture must finish and must
		// have vibrated for 200 ms.
		capture.surfaceCreated(preview.getHolder()); // the preview surface comes up
		Ui.idleFor(50);
		assertTrue(capture.isFinishing());
		assertEquals(200, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		// The goods for the scanned code must then appear somewhere in MainActivity's window.
		shadowOf(main).receiveResult(scan.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
		TestEnv.waitFor(() -> shows(main, "东北大米5kg"));
	}

	@Test
	public void hardwareScannerReachesTheMainScreen() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		Robolectric.setupService(ScannerServices.class);
		// MainActivity is made the top running task. A com.barcode.sendBroadcast intent then
		// carries a barcode in its BARCODE extra, and the test passes when that barcode's goods
		// appear in the main window.
		ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
		top.topActivity = new ComponentName(main, MainActivity.class);
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
		app.sendBroadcast(new Intent("com.barcode.sendBroadcast").putExtra("BARCODE", "6901234500028"));
		TestEnv.waitFor(() -> shows(main, "特一面粉2.5kg"));
	}

	@Test
	public void microShopIsAppliedForLocally() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// The request is only stored locally. After confirming, isOpenTinyShop must exist and be
		// false (the default true would fail), and the button reads as applied.
		main.selectTab(2);
		Ui.idleFor(50);
		Button open = (Button) main.findViewById(R.id.tiny_shop_fragment_btn);
		open.performClick();
		Ui.inDialog("您确认开通微店吗？");
		Ui.press("确定");
		assertFalse(Ui.prefs().getBoolean("isOpenTinyShop", true));
		assertEquals("您已申请", open.getText().toString());
	}
}
