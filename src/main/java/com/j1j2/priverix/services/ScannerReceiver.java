/*
 * Relays hardware-scanner broadcasts to whichever screen is in front. When a broadcast with the
 * scanner action arrives, it reads the BARCODE string and asks the owning service's
 * ActivityManager for the single top running task. It then re-broadcasts the barcode under an
 * action specific to that activity, limited to this app's package. Scans that arrive while any
 * other activity is on top are dropped.
 */
package com.j1j2.priverix.services;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

class ScannerReceiver extends BroadcastReceiver
{
  final ScannerServices service;

  ScannerReceiver( ScannerServices scannerservices)
  {
    service = scannerservices;
  }

  @Override
  public void onReceive(Context context, Intent intent)
  {
    if (intent.getAction().equals("com.barcode.sendBroadcast"))
    {
      String data = intent.getStringExtra("BARCODE");

      // Forward the scanned barcode to the supported activity currently on top
      ComponentName topActivity = service.activityManager.getRunningTasks(1).get(0).topActivity;
      if (topActivity.getClassName().equals("com.j1j2.priverix.MainActivity"))
      {
        Intent senditent = new Intent("com.barcode.sendBroadcast.MainActivity");
        // setPackage keeps the relayed barcode inside this app's package.
        senditent.setPackage(service.getPackageName());
        senditent.putExtra("BARCODE", data);
        service.sendBroadcast(senditent);
      }
      if(topActivity.getClassName().equals("com.priverix.homepage.NewSearchActivity"))
      {
    	  Intent senditent = new Intent("com.barcode.sendBroadcast.NewSearchActivity");
    	  senditent.setPackage(service.getPackageName());
    	  senditent.putExtra("BARCODE",data);
    	  service.sendBroadcast(senditent);  	
      }
    }
  }
}
