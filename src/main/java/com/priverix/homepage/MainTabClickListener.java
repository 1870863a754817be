/*
 * Asks the hosting MainActivity to refreshHomePage(1). The host activity must be a MainActivity,
 * or the cast throws ClassCastException.
 */
package com.priverix.homepage;

import android.view.View;

import com.j1j2.priverix.MainActivity;

class MainTabClickListener implements View.OnClickListener {
    final LoadMoreListener homeFragment;

    MainTabClickListener(LoadMoreListener homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) homeFragment.fragment.getActivity()).refreshHomePage(1);
    }
}
