package com.j1j2.priverix;

/**
 * Attribute sets of the app's custom views. wheel is read by index: 0 itemGap, 1 textColor,
 * 2 edgeTextColor, 3 selectedTextColor, 4 dividerColor, 5 textSize, 6 alignment (res/values/attrs.xml).
 */
public final class AppStyleables {
	public static final int[] wheel = R.styleable.wheel;
}
