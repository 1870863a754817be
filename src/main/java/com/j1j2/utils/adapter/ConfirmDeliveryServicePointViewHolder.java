/*
 * Plain holder for one service point row's container, title and address views, linked to the
 * ConfirmDeliveryServicePointAdapter given at construction.
 */
package com.j1j2.utils.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

class ConfirmDeliveryServicePointViewHolder {

	final ConfirmDeliveryServicePointAdapter adapter;
	
	ConfirmDeliveryServicePointViewHolder(ConfirmDeliveryServicePointAdapter adapter)
	{
		this.adapter = adapter;
	}
	
	public RelativeLayout container;
	public TextView titleText;
	public TextView addressText;
}
