/*
 * Commits cart changes only for the latest quantity edit. For example, if two edits are stamped t1
 * then t2, the t1 task finds lastClickTime == t2 and skips. Only the t2 task calls updateCart.
 */
package com.j1j2.utils.adapter;

/**
 * 仅当期间没有新的点击时才提交购物车修改
 */
class ShoppingCartUpdateTask implements Runnable {
    final ShoppingCartItemAdapter adapter;
    private final long timestamp;

    ShoppingCartUpdateTask(ShoppingCartItemAdapter adapter, long t) {
        this.adapter = adapter;
        timestamp = t;
    }

    @Override
    public void run() {
        // An exact match on the nanoTime stamp is what drops the superseded tasks.
        if (adapter.lastClickTime == timestamp) {
            adapter.shoppingCartFragment.updateCart();
        }
    }
}
