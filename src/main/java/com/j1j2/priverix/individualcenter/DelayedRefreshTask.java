package com.j1j2.priverix.individualcenter;

class DelayedRefreshTask implements Runnable {

    DelayedRefreshTask(OrdersRefreshListener OrdersRefreshListener){
    	listener = OrdersRefreshListener;
    }
    
	public void run() {
		listener.activity.listView.stopRefresh();
	}

	final OrdersRefreshListener listener;

}
