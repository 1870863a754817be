/*
 * Runs on the main thread and applies the results of MessageLoader (codes 0, 1, 2) and
 * MarkReadRunnable (codes 4, 5) to a message fragment. Code 0 shows the list and sends the ids of
 * unread messages off to be marked read. Codes 1 and 2 make the empty view visible, and 2 also
 * shows a network-failure toast. Codes 4 and 5 report a failed mark with the server's message or a
 * network-failure toast.
 */
package com.j1j2.priverix.individualcenter;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.j1j2.priverix.R;
import com.telneza.utils.LoadingCover;
import com.j1j2.utils.adapter.MessageFragmentListItemAdapter;
import com.shop.vo.PushMessage;

import java.util.ArrayList;
import java.util.List;

class MessageHandler extends Handler {
	final MessageFragment fragment;

	MessageHandler(MessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		// The worker threads can finish after the fragment is detached; returning then avoids
		// touching a null activity.
		if (this.fragment.getActivity() == null)
			return;
		switch (msg.what) {
		case 0:
			LoadingCover
					.hideCover(this.fragment.getActivity(), R.id.cover);
			this.fragment.emptyView.setVisibility(View.INVISIBLE);
			this.fragment.adapter = new MessageFragmentListItemAdapter(
					this.fragment.getActivity(),
					this.fragment.messages);
			this.fragment.listView.setAdapter(this.fragment.adapter);
			// Collects, as strings, getMessageId() of every message whose isRead() is false. These
			// become the ids sent to be marked read.
			List list = new ArrayList();
			// Example: messages with ids 7 (read) and 9 (unread) give the list ["9"].
			for (int i = 0; i < this.fragment.messages.size(); ++i) {
				if (((PushMessage) this.fragment.messages
						.get(i)).isRead())
					continue;
				list.add(""
						+ ((PushMessage) this.fragment.messages
								.get(i)).getMessageId());
			}
			// When every message is already read, no thread is started and no request is sent.
			if (list.size() > 0) {
				new Thread(new MarkReadRunnable(this.fragment, list)).start();
			}
			break;
		case 1:
			LoadingCover
					.hideCover(this.fragment.getActivity(), R.id.cover);
			this.fragment.emptyView.setVisibility(View.VISIBLE);
			break;
		case 2:
			LoadingCover
					.hideCover(this.fragment.getActivity(), R.id.cover);
			this.fragment.emptyView.setVisibility(View.VISIBLE);
			Toast.makeText(this.fragment.getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
			break;
		case 4:
			LoadingCover
					.hideCover(this.fragment.getActivity(), R.id.cover);
			Toast.makeText(this.fragment.getActivity(),
					this.fragment.markResponse.getMessage(), Toast.LENGTH_SHORT).show();
			break;
		case 5:
			LoadingCover
					.hideCover(this.fragment.getActivity(), R.id.cover);
			Toast.makeText(this.fragment.getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
		}
	}
}
