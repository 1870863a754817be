/*
 * Watches touch moves on the details scroll view, showing the back-to-top button once the page is
 * scrolled more than 10 pixels and hiding it otherwise.
 */
package com.priverix.homepage;

import android.view.MotionEvent;
import android.view.View;

class ScrollTouchListener implements View.OnTouchListener {
    final GoodsDetailsFragment fragment;

    ScrollTouchListener(GoodsDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int scrollY = v.getScrollY();// 当前滑动的距离
        int height = v.getHeight();// 控件的高度
        // Height of the scroll view's first content child, compared with scrollY plus the view
        // height to spot the bottom.
        int scrollViewMeasuredHeight = fragment.scrollView
                .getChildAt(0).getMeasuredHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (scrollY <= 10) {
                    System.out.println("滑动到了顶端 view.getScrollY()=" + scrollY);
                    fragment.backTopLayout.setVisibility(View.INVISIBLE);
                } else {
                    fragment.backTopLayout.setVisibility(View.VISIBLE);
                    fragment.backTopLayout
                            .setOnClickListener(new BackToTopClickListener(this));
                }
                // At the bottom when the visible window ends at the content end, e.g. 1600 + 800
                // == 2400; this case is only logged.
                if (scrollY + height == scrollViewMeasuredHeight) {
                    System.out.println("滑动到了底部 scrollY=" + scrollY);
                    System.out.println("滑动到了底部 height=" + height);
                    System.out.println("滑动到了底部 scrollViewMeasuredHeight="
                            + scrollViewMeasuredHeight);
                }
                break;
            default:
                break;
        }
        // Returning false leaves the event to the scroll view, so it still scrolls normally.
        return false;
    }
}
