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
import com.shop.vo.PushMessage;

import java.util.List;

/**
 * Message list adapter. Elements are read as PushMessage. Type 1 or 2 picks both the title and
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

		// Any other type sets neither title nor colours, so the row keeps what the recycled
		// view last showed.
		if (((PushMessage) messageList.get(position)).getType() == 1)
			holder.nameView.setText("订单消息");
		else if (((PushMessage) messageList.get(position)).getType() == 2)
			holder.nameView.setText("系统消息");
		// For type 1, isRead greys the row and hides the circle image. For type 2, only
		// position 0 gets the dark scheme; every later row is greyed. The colours and the image
		// visibility are always set together, so a recycled row never mixes two schemes.
		if (((PushMessage) messageList.get(position)).getType() == 1) {
			if (((PushMessage) messageList.get(position)).isRead()) {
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
		} else if (((PushMessage) messageList.get(position)).getType() == 2)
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
		holder.timeView.setText(((PushMessage) messageList.get(position))
				.getPushTime());
		// The leading "" makes the argument a String, so the keyword is never taken for an int
		// resource id. Concatenating a null keyword shows the text "null".
		holder.contentView.setText(""
				+ ((PushMessage) messageList.get(position)).getMessage());
		return convertView;
	}
}
