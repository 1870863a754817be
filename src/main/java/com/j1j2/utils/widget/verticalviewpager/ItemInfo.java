/*
 * Plain per-page record that the pager reads and ItemPositionComparator sorts.
 */
package com.j1j2.utils.widget.verticalviewpager;

class ItemInfo {
    Object object;
    int position;
    boolean scrolling;
    float heightFactor;
    float offset;
    float extraOffset;

    ItemInfo() {
    }
}
