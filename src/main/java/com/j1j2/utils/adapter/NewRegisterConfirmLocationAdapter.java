/*
 * Lists the points of interest from a Baidu map PoiResult, labelling the rows 地址1, 地址2 and so on,
 * each with the point's latitude and longitude in brackets. One row at a time is marked as chosen:
 * choosePosition starts at 0, so the first row is marked until setChoosePosition selects another
 * row and triggers a redraw. Rows are reused through a RegisterLocationViewHolder kept in the view
 * tag.
 */
package com.j1j2.utils.adapter;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;
import com.j1j2.priverix.R;

public class NewRegisterConfirmLocationAdapter extends BaseAdapter {


	private FragmentActivity activity;
	private PoiResult poiResult;
	private int choosePosition=0;

	public NewRegisterConfirmLocationAdapter(FragmentActivity activity,PoiResult poiResult) {
		this.activity=activity;
		this.poiResult=poiResult;
	}

	@Override
	public int getCount() {
		// getAllPoi is read again on each call, so a result with no points gives an empty list.
		return poiResult.getAllPoi().size();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		RegisterLocationViewHolder holder;
		if(convertView==null){
			convertView=LayoutInflater.from(activity).inflate(R.layout.new_register_confirm_location_list_item, parent, false);
			holder=new RegisterLocationViewHolder(this);
			holder.titleView=(TextView)convertView.findViewById(R.id.name);
			holder.addressView=(TextView)convertView.findViewById(R.id.address);
			holder.layout=(RelativeLayout)convertView.findViewById(R.id.choose_img);
			convertView.setTag(holder);
		}else {
			holder=(RegisterLocationViewHolder)convertView.getTag();
		}
		PoiInfo poiInfo = poiResult.getAllPoi().get(position);
		// Labels count from 1: position 0 shows 地址1 and position 2 shows 地址3.
		holder.titleView.setText("地址"+(position+1));
		holder.addressView.setText("("+poiInfo.location.latitude+","+poiInfo.location.longitude+")");

		// Both branches set the visibility so that a recycled row never keeps an old marker;
		// INVISIBLE keeps the marker's space in the row.
		if(choosePosition==position)
			holder.layout.setVisibility(View.VISIBLE);
		else
			holder.layout.setVisibility(View.INVISIBLE);
		return convertView;
	}

	/**
	 * The position is not range-checked; a position outside the rows leaves no row marked.
	 */
	public void setChoosePosition(int position) {
		this.choosePosition = position;
		this.notifyDataSetChanged();
	}
}
