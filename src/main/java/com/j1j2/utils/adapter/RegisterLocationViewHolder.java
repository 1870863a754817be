/*
 * Holds one location row's layout, title and address views, with its
 * NewRegisterConfirmLocationAdapter.
 */
package com.j1j2.utils.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

class RegisterLocationViewHolder {

	RegisterLocationViewHolder(NewRegisterConfirmLocationAdapter adapter) {
		this.adapter = adapter;
	}
	final NewRegisterConfirmLocationAdapter adapter;

	public RelativeLayout layout;
	public TextView titleView, addressView;
}
