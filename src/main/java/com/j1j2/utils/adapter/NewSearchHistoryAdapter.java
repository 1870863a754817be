/*
 * Shows search history strings in a list, one row each, with text and a delete icon, and reuses
 * rows through a SearchHistoryViewHolder stored in the view tag. When the entry at position 0 is
 * the placeholder text 暂无搜索记录！, that row's delete icon is hidden.
 */
package com.j1j2.utils.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.j1j2.priverix.R;

import java.util.List;

public class NewSearchHistoryAdapter extends BaseAdapter {

	private Activity activity;
	/**
	 * getView casts each element to CharSequence and compares it with a String, so the elements
	 * need to be strings.
	 */
	private List strList;

	public NewSearchHistoryAdapter(Activity activity, List strList) {
		this.strList = strList;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return strList.size();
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
		SearchHistoryViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.new_search_history_list_item, parent, false);
			holder = new SearchHistoryViewHolder(this);
			holder.textView = (TextView) convertView
					.findViewById(R.id.newsearch_history_list_item_text);
			holder.deleteView = (ImageView) convertView
					.findViewById(R.id.newsearch_history_list_item_img);
			convertView.setTag(holder);
		} else {
			holder = (SearchHistoryViewHolder) convertView.getTag();
		}
		// Both conditions must hold, so the placeholder text appearing at any position other than
		// 0 keeps its icon; a null entry throws here because equals is called on it.
		if (strList.get(position).equals("暂无搜索记录！")&&position==0) {
			holder.deleteView.setVisibility(View.GONE);
		}
		holder.textView.setText((CharSequence) strList.get(position));
		return convertView;
	}

}
