package com.j1j2.utils.widget.verticalviewpager;

/**
 * Marker interface.
 */
interface ViewPagerMarker {
}
