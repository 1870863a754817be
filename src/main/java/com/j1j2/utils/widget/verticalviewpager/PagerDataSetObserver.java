/*
 * Routes both the change and the invalidation callbacks from the adapter to pager.dataSetChanged,
 * so either kind of notification makes the pager reconcile its pages.
 */
package com.j1j2.utils.widget.verticalviewpager;

import android.database.DataSetObserver;

class PagerDataSetObserver extends DataSetObserver {

    final VerticalViewPager pager;

    PagerDataSetObserver(VerticalViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onChanged() {
        this.pager.dataSetChanged();
    }

    @Override
    public void onInvalidated() {
        this.pager.dataSetChanged();
    }
}
