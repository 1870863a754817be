/*
 * Binds a list of ReceiverAddress records to list rows, one row per address, each showing the
 * address, name, phone and a default-address marker. An inflated row's views are looked up once
 * and cached in an AddressViewHolder stored as the view's tag, so a recycled row reuses them. Each
 * getView call attaches new delete, edit and select click listeners that carry this adapter and
 * the row's position. An AddressHandler built from this adapter is held in the handler field.
 */
package com.j1j2.utils.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.j1j2.priverix.R;
import com.j1j2.priverix.individualcenter.AddressManagerActivity;
import com.shop.vo.ReceiverAddress;
import com.shop.vo.ParsedApiResult;

import java.util.List;

/**
 * 收货地址管理的适配器
 */
@SuppressWarnings("rawtypes")
public class AddressManagerAdapter extends BaseAdapter {

	AddressManagerActivity activity;

	List<ReceiverAddress> addressList;

	ParsedApiResult deleteAddressResult;

	String deleteAddressJson;

	SharedPreferences sharedPreferences;

	/**
	 * The list is kept by reference, so changes the caller makes to it show after the next redraw.
	 * The "user" preferences are opened in private mode when the adapter is built.
	 */
	public AddressManagerAdapter(AddressManagerActivity activity,
			List addressList) {
		this.activity = activity;
		this.addressList = addressList;
		sharedPreferences = activity.getSharedPreferences("user",
				Context.MODE_PRIVATE);

	}

	@Override
	public int getCount() {
		return addressList.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AddressViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.address_manager_item, parent, false);
			holder = new AddressViewHolder(this);

			holder.imageView = (ImageView) convertView
					.findViewById(R.id.address_manager_item_default);
			holder.deleteButton = (TextView) convertView
					.findViewById(R.id.address_manager_item_deleteBtn);
			holder.modifyButton = (TextView) convertView
					.findViewById(R.id.address_manager_item_modifyBtn);
			holder.useButton = (TextView) convertView
					.findViewById(R.id.address_manager_item_useBtn);
			holder.receiverAddressView = (TextView) convertView
					.findViewById(R.id.address_manager_item_receiverAddress);
			holder.receiverNameView = (TextView) convertView
					.findViewById(R.id.address_manager_item_receiverName);
			holder.receiverTelView = (TextView) convertView
					.findViewById(R.id.address_manager_item_receiverTel);

			convertView.setTag(holder);
		} else {
			holder = (AddressViewHolder) convertView.getTag();
		}

		// Both branches set the marker, because a recycled row may still show the previous row's
		// state. INVISIBLE keeps the marker's space, so the text stays aligned whether or not the
		// marker shows.
		if (addressList.get(position).isDefaultAddress()) {
			holder.imageView.setVisibility(View.VISIBLE);
		} else {
			holder.imageView.setVisibility(View.INVISIBLE);
		}
		holder.receiverAddressView.setText("地址："
				+ addressList.get(position).getAddress());
		holder.receiverNameView.setText("姓名："
				+ addressList.get(position)
						.getReceiverName());
		holder.receiverTelView.setText("电话："
				+ addressList.get(position)
						.getReceiverTel());

		// 删除收货地址的点击事件
		holder.deleteButton
				.setOnClickListener(new AddressDeleteClickListener(this, position));

		// 编辑收货地址的点击事件
		holder.modifyButton
				.setOnClickListener(new AddressEditClickListener(this, position));

		// 选择收货地址的点击事件
		holder.useButton
				.setOnClickListener(new AddressSelectClickListener(this, position));

		// The listeners were replaced above, so a recycled view acts on its current row's position
		// and not on the row it last showed.
		return convertView;
	}

	/**
	 * Field initializers run before the constructor body, so this handler exists as soon as the
	 * adapter is built, before activity and addressList are assigned.
	 */
	Handler handler = new AddressHandler(this);

}
