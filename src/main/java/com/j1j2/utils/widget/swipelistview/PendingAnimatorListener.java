/*
 * Each animation that ends lowers the list's shared pendingAnimations counter. Only the listener
 * that brings it to zero calls finalizeDismiss, passing its own position.
 */
package com.j1j2.utils.widget.swipelistview;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class PendingAnimatorListener extends AnimatorListenerAdapter {
    final SwipeListView list;
    private final int position;

    PendingAnimatorListener(SwipeListView list, int position) {
        this.list = list;
        this.position = position;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        list.pendingAnimations--;
        if (list.pendingAnimations == 0) {//所有动画结束后完成删除
            list.finalizeDismiss(position);
        }
    }
}
