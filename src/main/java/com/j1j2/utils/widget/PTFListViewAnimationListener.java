/*
 * Wraps a PTFListView header animation. At the start it saves the list's state and layout height,
 * shrinks the list by heightOffset and hides the scrollbar. At the end it restores the height and
 * scrollbar and sets the header padding for the saved state. A pending refresh is then started
 * after a short delay; otherwise a non-refreshing list returns to pull-to-refresh.
 */
package com.j1j2.utils.widget;

import android.view.ViewGroup;
import android.view.animation.Animation;

class PTFListViewAnimationListener implements Animation.AnimationListener {
    private int heightOffset;
    final PTFListView view;
    private PTFListView.State state;
    /**
     * Saved layout height of the list itself, distinct from the class-wide
     * PTFListView.headerHeight.
     */
    private int headerHeight;

    public PTFListViewAnimationListener(PTFListView view, int heightOffset) {
        this.view = view;
        this.heightOffset = heightOffset;
    }

    public void onAnimationEnd(Animation animation) {
        // Refreshing keeps the header shown with zero padding; otherwise the padding lifts it
        // above the top by its height plus the container's offset.
        view.setHeaderPadding(state == PTFListView.State.REFRESHING ? 0 : -PTFListView.headerHeight - view.headerContainer.getTop());
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = headerHeight;
        view.setLayoutParams(lp);

        if (view.scrollbarEnabled) {
            view.setVerticalScrollBarEnabled(true);
        }
        if (view.pendingRefresh) {
            view.pendingRefresh = false;
            // startRefresh runs 20 ms later through PTFListViewRefreshRunnable.
            view.postDelayed(new PTFListViewRefreshRunnable(this), 20);
        } else if (state != PTFListView.State.REFRESHING) {
            view.setState(PTFListView.State.PULL_TO_REFRESH);
        }
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
        state = view.state;

        ViewGroup.LayoutParams lp = view.getLayoutParams();
        headerHeight = lp.height;
        lp.height = view.getHeight() - heightOffset;
        view.setLayoutParams(lp);
        if (view.scrollbarEnabled) {
            view.setVerticalScrollBarEnabled(false);
        }
    }
}
