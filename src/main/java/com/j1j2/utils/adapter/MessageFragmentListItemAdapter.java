package com.j1j2.utils.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.j1j2.priverix.R;
import com.j1j2.utils.widget.ExpandableTextView;
import com.shop.vo.PageQuery;

import java.util.List;

/**
 * Message list adapter. Elements are read as PageQuery. Sort order 1 or 2 picks both the title and
 * the colour scheme.
 */
public class MessageFragmentListItemAdapter extends BaseAdapter {
	private Context context;
	private List messageList;

	public MessageFragmentListItemAdapter(Context context, List messageList) {
		this.context = context;
		this.messageList = messageList;
	}

	@Override
	public int getCount() {
		return messageList.size();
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
		MessageViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.message_fragment_item, parent, false);
			holder = new MessageViewHolder(this);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.message_fragment_item_title);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.message_fragment_item_time);
			holder.contentView = (ExpandableTextView) convertView
					.findViewById(R.id.message_fragment_item_content);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.message_fragment_circle);
			holder.replyView = (TextView) convertView
					.findViewById(R.id.expandable_text);
			convertView.setTag(holder);
		} else
			holder = (MessageViewHolder) convertView.getTag();

		// Any other sort order sets neither title nor colours, so the row keeps what the recycled
		// view last showed.
		if (((PageQuery) messageList.get(position)).getSortOrder() == 1)
			holder.nameView.setText("订单消息");
		else if (((PageQuery) messageList.get(position)).getSortOrder() == 2)
			holder.nameView.setText("系统消息");
		// For order 1, isHasMore greys the row and hides the circle image. For order 2, only
		// position 0 gets the dark scheme; every later row is greyed. The colours and the image
		// visibility are always set together, so a recycled row never mixes two schemes.
		if (((PageQuery) messageList.get(position)).getSortOrder() == 1) {
			if (((PageQuery) messageList.get(position)).isHasMore()) {
				holder.nameView.setTextColor(0xFFAAAAAA);
				holder.timeView.setTextColor(0xFFAAAAAA);
				holder.replyView.setTextColor(0xFFAAAAAA);
				holder.imageView.setVisibility(View.GONE);
			} else {
				holder.nameView.setTextColor(0xFF333333);
				holder.timeView.setTextColor(0xFF999999);
				holder.replyView.setTextColor(0xFF666666);
				holder.imageView.setVisibility(View.VISIBLE);
			}
		} else if (((PageQuery) messageList.get(position)).getSortOrder() == 2)
			if (position == 0) {
				holder.nameView.setTextColor(0xFF333333);
				holder.timeView.setTextColor(0xFF999999);
				holder.replyView.setTextColor(0xFF666666);
				holder.imageView.setVisibility(View.VISIBLE);
			} else {
				holder.nameView.setTextColor(0xFFAAAAAA);
				holder.timeView.setTextColor(0xFFAAAAAA);
				holder.replyView.setTextColor(0xFFAAAAAA);
				holder.imageView.setVisibility(View.GONE);
			}
		holder.timeView.setText(((PageQuery) messageList.get(position))
				.getSortBy());
		// The leading "" makes the argument a String, so the keyword is never taken for an int
		// resource id. Concatenating a null keyword shows the text "null".
		holder.contentView.setText(""
				+ ((PageQuery) messageList.get(position)).getKeyword());
		return convertView;
	}
}
