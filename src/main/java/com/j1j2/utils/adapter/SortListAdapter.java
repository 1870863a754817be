/*
 * Binds SortGroup entries to second_sort_list_item rows showing each group's name, reusing rows
 * through a LayoutViewHolder kept in the view tag. The row equal to selectedPosition gets blue
 * text, a white background and an orange tag strip. setSelectedPosition only stores the index, so
 * the new highlight appears after the caller calls notifyDataSetChanged.
 */
package com.j1j2.utils.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.j1j2.priverix.R;
import com.shop.vo.SortGroup;

import java.util.List;

/**
 * Adapter for SortGroup parent categories. At most one row, selectedPosition, is drawn
 * highlighted.
 */
public class SortListAdapter extends BaseAdapter {
	private Context context;
	private List parentGoodsSort;
	/**
	 * -1 matches no row, so nothing is highlighted until setSelectedPosition is called.
	 */
	private int selectedPosition = -1;

	public SortListAdapter(Context context,List parentGoodsSort) {
		this.context=context;
		this.parentGoodsSort=parentGoodsSort;
	}

	@Override
	public int getCount() {
		return parentGoodsSort.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, boxed as an Integer, not the SortGroup; callers read the
		// group from their own list.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	public void setSelectedPosition(int pos){
		selectedPosition=pos;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		LayoutViewHolder viewHolder = null;
		if (convertView==null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.second_sort_list_item, parent, false);
			viewHolder = new LayoutViewHolder();
			viewHolder.textView = (TextView)convertView.findViewById(R.id.second_sort_list_item_text);
			viewHolder.layout = (LinearLayout)convertView.findViewById(R.id.second_sort_list_item_linearlayout);	
			viewHolder.tagView = (TextView)convertView.findViewById(R.id.second_sort_list_item_tag);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (LayoutViewHolder)convertView.getTag();
		}
		// Every color is set in both branches because a recycled row may still carry the highlight
		// of an earlier position.
		if(selectedPosition==position){
	    	viewHolder.textView.setTextColor(android.graphics.Color.BLUE);
	    	viewHolder.layout.setBackgroundColor(android.graphics.Color.WHITE);
	    	viewHolder.tagView.setBackgroundColor(android.graphics.Color.rgb(255, 144, 0));
	    	}else{
	    	viewHolder.textView.setTextColor(android.graphics.Color.WHITE);
	    	viewHolder.layout.setBackgroundColor(android.graphics.Color.TRANSPARENT);
	    	// Alpha 0 makes the tag strip invisible on unselected rows.
	    	viewHolder.tagView.setBackgroundColor(android.graphics.Color.argb(0, 255, 144, 0));
	    	}
		viewHolder.textView.setText(((SortGroup)parentGoodsSort.get(position)).getSortName());
		// Replaces the white set in the else branch, so unselected rows end with gray text (69,
		// 69, 69) on a transparent background.
		if (selectedPosition != position) {
	    	viewHolder.textView.setTextColor(android.graphics.Color.rgb(69, 69, 69));
		}
		return convertView;
	}

}
