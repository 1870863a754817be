package com.j1j2.utils.widget.verticalviewpager;

/**
 * 
 * 1. Callback interface for responding to a change of the adapter.
 * <p/>
 */
interface OnAdapterChangeListener {

    /**
     * Receives the previous and the new adapter.
     */
    void onAdapterChanged(VerticalPagerAdapter oldAdapter, VerticalPagerAdapter newAdapter);
}
