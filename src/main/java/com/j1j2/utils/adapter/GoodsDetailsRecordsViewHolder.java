/*
 * Holds one record row's container layout and three text views, linked to the
 * GoodsDetailsRecordsItemAdapter given at construction.
 */
package com.j1j2.utils.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class GoodsDetailsRecordsViewHolder {
	
	final GoodsDetailsRecordsItemAdapter adapter;
	
	GoodsDetailsRecordsViewHolder(GoodsDetailsRecordsItemAdapter adapter)
	{
		this.adapter = adapter;
	}
	
	public LinearLayout container;
	public TextView firstText;
	public TextView secondText;
	public TextView thirdText;

}
