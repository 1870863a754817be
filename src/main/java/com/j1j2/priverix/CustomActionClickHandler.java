/*
 * Handles taps on Umeng notifications that carry a custom action by showing the message's custom
 * payload as a long toast. The stored application is not read here.
 */
package com.j1j2.priverix;

import android.content.Context;
import android.widget.Toast;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

class CustomActionClickHandler extends UmengNotificationClickHandler {
	final MainApplication application;
	CustomActionClickHandler(MainApplication application) {
		this.application = application;
	}
	@Override
	public void dealWithCustomAction(Context context, UMessage msg) {
		Toast.makeText(context, msg.custom,Toast.LENGTH_LONG).show();
	}

}
