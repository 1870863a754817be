/*
 * Measures the PTFListView header after a layout pass and stores a positive height in the
 * class-wide headerHeight. Unless the list is refreshing, it then hides the header with negative
 * padding. It unregisters itself after this single call, so a zero height is not retried.
 */
package com.j1j2.utils.widget;

import android.view.ViewTreeObserver;

class PTFListViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final PTFListView view;
	
	PTFListViewLayoutListener ( PTFListView view ) {
        this.view = view;
    }

    public void onGlobalLayout() {
        int height = view.header.getHeight();

        if (height > 0) {
            PTFListView.headerHeight = height;
            if (PTFListView.headerHeight > 0 && view.state != PTFListView.State.REFRESHING) {
                view.setHeaderPadding(-PTFListView.headerHeight);
                view.requestLayout();
            }
        }

        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
