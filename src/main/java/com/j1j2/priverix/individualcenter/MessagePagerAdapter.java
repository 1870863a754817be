/*
 * Supplies the two tabs of the message screen. Each tab is a new MessageFragment whose
 * "MessageType" argument (1 for order messages, 2 for system messages) selects what it loads.
 */
package com.j1j2.priverix.individualcenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

class MessagePagerAdapter extends FragmentStatePagerAdapter {
	
	final MessageActivity activity;
	
	MessagePagerAdapter(MessageActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		// Keeps positions to 0 and 1, the only ones that getItem and getPageTitle handle.
		return 2;
	}

	@Override
	public Fragment getItem(int position) {
		// A fragment is created on every call; the state adapter calls getItem again whenever a
		// page is rebuilt, so each rebuild starts a fresh load.
		Fragment messageFrgment = new MessageFragment();
		switch (position) {
		case 0:
			Bundle messageOption1 = new Bundle();
			messageOption1.putInt("MessageType", 1);
			messageOption1.putString("MessageTitle", "订单消息");
			messageFrgment.setArguments(messageOption1);
			break;
		case 1:
			Bundle messageOption2 = new Bundle();
			messageOption2.putInt("MessageType", 2);
			messageOption2.putString("MessageTitle", "系统消息");
			messageFrgment.setArguments(messageOption2);
			break;
		}
		return messageFrgment;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		switch(position) {
		case 0:
			// These titles match the "MessageTitle" argument each page receives, so change them
			// together.
			return "订单消息";
		case 1:
			return "系统消息";
		default:
			return null;
		}
	}

	

}
