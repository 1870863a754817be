/*
 * Deferred task that calls startRefresh on the PTFListView reached through its animation listener.
 */
package com.j1j2.utils.widget;

class PTFListViewRefreshRunnable  implements Runnable {

    final PTFListViewAnimationListener owner;

    PTFListViewRefreshRunnable(PTFListViewAnimationListener animationListener) {
        super();
        owner = animationListener;
    }

    @Override
    public void run() {
        owner.view.startRefresh();
    }
}
