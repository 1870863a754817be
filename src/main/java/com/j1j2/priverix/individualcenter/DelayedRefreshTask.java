/*
 * Ends the orders list's pull-to-refresh indicator when run, reaching the list through the
 * listener that scheduled it.
 */
package com.j1j2.priverix.individualcenter;

class DelayedRefreshTask implements Runnable {

    DelayedRefreshTask(OrdersRefreshListener ordersRefreshListener){
    	listener = ordersRefreshListener;
    }
    
	public void run() {
		listener.activity.listView.stopRefresh();
	}

	final OrdersRefreshListener listener;

}
