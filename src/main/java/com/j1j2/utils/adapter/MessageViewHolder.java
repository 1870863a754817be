/*
 * Holds one message row's image, name, time, expandable content and reply views, plus its owning
 * adapter.
 */
package com.j1j2.utils.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.j1j2.utils.widget.ExpandableTextView;

class MessageViewHolder {
	MessageViewHolder(MessageFragmentListItemAdapter adapter) {
		this.adapter = adapter;
	}

	final MessageFragmentListItemAdapter adapter;

	ImageView imageView;
	TextView nameView, timeView;
	ExpandableTextView contentView;
	TextView replyView;
}
