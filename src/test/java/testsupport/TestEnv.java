package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.util.Random;
import java.util.function.BooleanSupplier;

import stubserver.ShopServer;

/** Points the app at the replacement server on this machine and helps tests wait for it. */
public final class TestEnv {
	public static final String PHONE = "13800000001";
	public static final String PASSWORD = "123456";
	public static final String USER_ID = "1001";

	private TestEnv() {
	}

	/** Starts the replacement server (once) with its seed state and sets the stand-ins' settings. */
	public static ShopServer server() {
		System.setProperty("shop.host", host());
		System.setProperty("stub.location", "28.2552,113.1177");
		ShopServer server = ShopServer.start();
		server.reset();
		return server;
	}

	/** This JVM's own loopback address (kept in a system property, as each Robolectric sandbox reloads this class). */
	public static String host() {
		if (System.getProperty("test.host") == null) {
			Random r = new Random();
			System.setProperty("test.host", "127." + (10 + r.nextInt(240)) + "." + r.nextInt(256) + "." + (1 + r.nextInt(254)));
		}
		return System.getProperty("test.host");
	}

	/** Stores what a successful login of the seeded VIP user stores. */
	public static void loggedIn(Context context) {
		context.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putBoolean("is_login", true)
				.putString("userid", USER_ID).putString("username", PHONE).putString("password", PASSWORD)
				.putString("vipRegisterCode", "VIP0000001").putBoolean("isVip", true).putBoolean("canBuy", true)
				.putInt("remainVipDay", 300).commit();
	}

	/** Runs the main looper until the condition holds (background threads talk to the server). */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not reached in 10 s");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
