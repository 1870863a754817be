package com.j1j2.utils.widget.verticalviewpager;

/**
 * 
 * 1. Callback interface for responding to changing state of the selected page.
 * <p/>
 */
public interface OnPageChangeListener {

    void onPageScrolled(int position, float positionOffset,
            int positionOffsetPixels);

    void onPageSelected(int position);

    /**
     * Receives the pager's scroll state values, such as 0 set by EndScrollRunnable.
     */
    void onPageScrollStateChanged(int state);

}
