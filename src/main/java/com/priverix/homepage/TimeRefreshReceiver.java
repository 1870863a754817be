/*
 * Handles the time refresh broadcast, which the fragment registers in onCreateView and unregisters
 * in onDestroyView. For a logged-in user it hides the login/out bar and reloads user info on a new
 * thread; otherwise it shows the bar.
 */
package com.priverix.homepage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

class TimeRefreshReceiver extends BroadcastReceiver {

    final GoodsListFragment fragment;

    TimeRefreshReceiver(GoodsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.j1j2.MainActivity.Time.Refresh")) {
            if (this.fragment.userPrefs.getBoolean("is_login", false)) {
                this.fragment.loginOutLayout.setVisibility(View.INVISIBLE);
                new Thread(new UserInfoLoader(this.fragment)).start();
            } else {
                this.fragment.loginOutLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
