/*
 * Completes an open or close toggle when its animation ends. The listener is always told the list
 * changed, and the animation is always finished. If animate is set, the row's checkedItems entry
 * is flipped. On opening, the captured checked flag is reported and stored in itemStates; on
 * closing, the flag stored at open time is reported.
 */
package com.j1j2.utils.widget.swipelistview;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class ToggleAnimatorListener extends AnimatorListenerAdapter {
    final SwipeListView list;
    private final boolean animate;
    private final int position;
    private final boolean checked;

    ToggleAnimatorListener(SwipeListView list, boolean animate, int position, boolean checked) {
        this.list = list;
        this.animate = animate;
        this.position = position;
        this.checked = checked;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        list.listener.onListChanged();
        if (animate) {
            boolean newState = !list.checkedItems.get(position);
            list.checkedItems.set(position, newState);
            if (newState) {
                list.listener.onOpened(position, checked);
                list.itemStates.set(position, checked);
            } else {
                list.listener.onClosed(position, list.itemStates.get(position));
            }
        }
        list.finishAnimation();
    }
}
