/*
 * Background service that owns the scanner receiver: onCreate fetches the ActivityManager that the
 * receiver reads, then registers the receiver for the scanner action, and onDestroy unregisters
 * it.
 */
package com.j1j2.priverix.services;

import android.app.ActivityManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

public class ScannerServices extends Service {

	ActivityManager activityManager;

	private BroadcastReceiver receiver = new ScannerReceiver(this);

	public ScannerServices() {
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported; the service is only started.
		return null;
	}

	@Override
	public void onCreate() {
		// Must be set before registration, because the receiver is built during field
		// initialisation and reads this on every scan.
		activityManager = (ActivityManager) getSystemService("activity");
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.barcode.sendBroadcast"); // 只有持有相同的action的接受者才能接收此广播
		registerReceiver(receiver, filter);
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (receiver != null) {
			unregisterReceiver(receiver);
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Asks the system to recreate the service and redeliver the last start intent if its
		// process is killed.
		return START_REDELIVER_INTENT;
	}
}
