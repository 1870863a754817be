package com.j1j2.priverix;

import com.actionbarsherlock.app.SherlockFragmentActivity;

/**
 * Base of the screens that show no swipe-back layout: the ActionBarSherlock fragment activity.
 */
public class MyFragmentActivity extends SherlockFragmentActivity {
}
