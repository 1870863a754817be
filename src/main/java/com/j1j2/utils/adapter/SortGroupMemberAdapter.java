/*
 * Binds a list of KeyValue entries to location_item rows and groups them under letter headers
 * through SectionIndexer. A section is the char code of an entry's first sort letter. getView asks
 * getPositionForSection for the first row with that code and shows the catalog header only on that
 * row. If entries with the same letter are not adjacent, later runs get no header, because only
 * the first match counts.
 */
package com.j1j2.utils.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.j1j2.priverix.R;
import com.shop.vo.KeyValue;

import java.util.List;

public class SortGroupMemberAdapter extends BaseAdapter implements SectionIndexer {

	private List list = null;
	private Context mContext;

	public SortGroupMemberAdapter(Context mContext, List list) {
		this.mContext = mContext;
		this.list = list;
	}

	// 取首字母大写，非A-Z时返回"#"
	private String getAlpha(String str) {
		// Takes the first character after trimming, so " bob" gives "B" and "9x" gives "#"; an
		// empty or blank string throws in substring.
		String sortStr = str.trim().substring(0, 1).toUpperCase();
		if (sortStr.matches("[A-Z]")) {
			return sortStr;
		} else {
			return "#";
		}
	}

	@Override
	public int getCount() {
		return this.list.size();
	}
	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


    @Override
	public int getPositionForSection(int section) {
		// Linear scan for the first match: with letters A, A, B, section 'B' (66) returns 2, and a
		// letter not present returns -1. getView calls this for every row, so binding costs time
		// proportional to the list length.
		for(int i=0;i<getCount();i++){
			if(((KeyValue)list.get(i)).getSortLetters().toUpperCase().charAt(0)==section){
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		return ((KeyValue)list.get(position)).getSortLetters().charAt(0);
	}

	@Override
	public Object[] getSections() {
		return null;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		KeyValue mContent = (KeyValue) list.get(position);
		TextPairViewHolder viewHolder = null;
		// A new row stores its holder in the view tag, so recycled rows skip findViewById.
		if (convertView == null) {
			viewHolder = new TextPairViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.location_item, null);
			viewHolder.titleView=(TextView)convertView.findViewById(R.id.location_item_title);
			viewHolder.catalogView=(TextView)convertView.findViewById(R.id.location_item_catalog);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (TextPairViewHolder) convertView.getTag();
		}
		
		// With letters A, A, B, position 1 maps to section 'A', whose first index is 0, so its
		// header is hidden; position 2 maps to 'B', first found at 2, so its header shows.
		if(position == getPositionForSection(getSectionForPosition(position))){
			viewHolder.catalogView.setVisibility(View.VISIBLE);
			viewHolder.catalogView.setText(mContent.getSortLetters());
		}else{
			// Visibility is set in both branches because a recycled row may still show a header
			// from its earlier position.
			viewHolder.catalogView.setVisibility(View.GONE);
		}
		viewHolder.titleView.setText(((KeyValue)list.get(position)).getName());

		return convertView;

	}

	/**
	 * Stores the new list reference and redraws; later changes to that same list appear at the
	 * next refresh.
	 */
	public void updateListView(List list) {
		this.list = list;
		notifyDataSetChanged();
	}

}
