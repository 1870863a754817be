package com.j1j2.priverix;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets TabHost (and its TabSpec) run their own code. Robolectric's default TabHost shadow adds the tab
 * indicators to the host instead of its TabWidget, so MainActivity's getTabWidget().getChildAt(i) would
 * be null. Both classes are named in robolectric.properties.
 */
@Implements(TabHost.class)
public class TabHostShadow extends ShadowViewGroup {

	@Implements(TabHost.TabSpec.class)
	public static class Spec {
	}
}
