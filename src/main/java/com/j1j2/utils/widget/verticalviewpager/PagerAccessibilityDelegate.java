/*
 * Presents the pager to accessibility services under the VerticalViewPager class name. It reads
 * the pager's adapter and currentItem fields directly. It reports the pager as scrollable only
 * when there are at least two pages, and offers forward and backward actions only when a
 * neighbouring page exists. Performing either action moves currentItem by exactly one through
 * setCurrentItem.
 */
package com.j1j2.utils.widget.verticalviewpager;

import android.os.Bundle;
import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

class PagerAccessibilityDelegate extends AccessibilityDelegateCompat {

    final VerticalViewPager pager;

    PagerAccessibilityDelegate(VerticalViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onInitializeAccessibilityEvent(View host,
            AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        event.setClassName(VerticalViewPager.class.getName());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host,
            AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(VerticalViewPager.class.getName());
        // A null adapter, or a single page, reports the pager as not scrollable.
        info.setScrollable(this.pager.adapter != null
                && this.pager.adapter.getCount() > 1);
        // Forward needs a page after the current one. With a count of 3, items 0 and 1 qualify and
        // item 2 does not.
        if (this.pager.adapter != null && this.pager.currentItem >= 0
                && this.pager.currentItem < this.pager.adapter.getCount() - 1) {
            info.addAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
        }

        // Backward needs a page before the current one, so item 0 never gets this action.
        if (this.pager.adapter != null && this.pager.currentItem > 0
                && this.pager.currentItem < this.pager.adapter.getCount()) {
            info.addAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);
        }

    }

    @Override
    public boolean performAccessibilityAction(View host, int action,
            Bundle args) {
        // The base delegate gets the first chance at every action. Only unhandled scroll actions
        // reach the checks below.
        if (super.performAccessibilityAction(host, action, args)) {
            return true;
        } else {
            switch (action) {
                case AccessibilityNodeInfo.ACTION_SCROLL_FORWARD:
                    // These checks repeat the ones in onInitializeAccessibilityNodeInfo, so an
                    // action that was not offered is refused with false.
                    if (this.pager.adapter != null && this.pager.currentItem >= 0
                            && this.pager.currentItem < this.pager.adapter.getCount() - 1) {
                        this.pager.setCurrentItem(this.pager.currentItem + 1);
                        return true;
                    }

                    return false;
                case AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD:
                    if (this.pager.adapter != null && this.pager.currentItem > 0
                            && this.pager.currentItem < this.pager.adapter.getCount()) {
                        this.pager.setCurrentItem(this.pager.currentItem - 1);
                        return true;
                    }

                    return false;
                default:
                    // Any other action is reported as not handled.
                    return false;
            }
        }
    }
}
