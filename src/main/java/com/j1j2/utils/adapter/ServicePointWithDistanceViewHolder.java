package com.j1j2.utils.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Same view set as the plain service point holder, bound to the distance adapter.
 */
class ServicePointWithDistanceViewHolder {
	
	final ConfirmDeliveryServicePointWithDistanceAdapter adapter;
	
	ServicePointWithDistanceViewHolder(ConfirmDeliveryServicePointWithDistanceAdapter adapter)
	{
		this.adapter = adapter;
		
	}
	
	public RelativeLayout container;
	public TextView titleText;
	public TextView addressText;

}
