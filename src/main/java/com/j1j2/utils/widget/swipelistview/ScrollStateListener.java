/*
 * Watches the list's scrolling for two jobs: raising top-reached and bottom-reached events, and
 * blocking swipes while a finger drags the list. The atTop and atBottom flags latch when their
 * event fires, so each event fires once per arrival; a flag is cleared only after the list moves
 * one item away. When scrolling stops, the touched row is forgotten and swiping comes back after a
 * delay.
 */
package com.j1j2.utils.widget.swipelistview;

import android.os.Handler;
import android.widget.AbsListView;

/**
 * Scroll Listener
 */
class ScrollStateListener implements AbsListView.OnScrollListener {
    final SwipeListView list;
    private boolean atTop;
    private boolean atBottom;

    ScrollStateListener(SwipeListView list) {
        this.list = list;
        atTop = false;
        atBottom = false;
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        if (atTop) {
            if (firstVisibleItem == 1) {
                atTop = false;
            }
        } else {
            if (firstVisibleItem == 0) {
                atTop = true;
                list.listener.onListTopReached();
            }
        }

        if (atBottom) {
            if (firstVisibleItem + visibleItemCount == totalItemCount - 1) {
                atBottom = false;
            }
        } else {
            // Example: first 10, 5 visible, 15 total gives 15 >= 15, so the bottom event fires.
            if (firstVisibleItem + visibleItemCount >= totalItemCount) {
                atBottom = true;
                list.listener.onListBottomReached();
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        list.setSwipeEnabled(scrollState != SCROLL_STATE_TOUCH_SCROLL);

        if (list.isPaused && scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            list.closeOpenedItems();
        }

        if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            // 滚动列表
            list.isScrollingByTouch = true;
            list.setSwipeEnabled(false);
        }
        // Idle is the only remaining state, so this branch runs when scrolling stops: downPosition
        // is cleared, the listener is told, and swiping is turned back on 500 ms later through a
        // Handler on this thread.
        if (scrollState != SCROLL_STATE_FLING && scrollState != SCROLL_STATE_TOUCH_SCROLL) {
            list.isScrollingByTouch = false;
            list.downPosition = -1;
            list.listener.onListChanged();

            // 延迟后重新允许滑动
            new Handler().postDelayed(new ScrollResetRunnable(this), 500);
        }
    }
}
