/*
 * Shows one tab of push messages. onCreateView shows the empty view and a loading cover, creates
 * MessageHandler and starts MessageLoader, which fills jsonStr, response, messageResult and
 * messages. The handler then swaps the empty view for the list and may start MarkReadRunnable,
 * which fills markJsonStr and markResponse. The "MessageType" argument set by MessagePagerAdapter
 * chooses which messages are fetched.
 */
package com.j1j2.priverix.individualcenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.j1j2.priverix.R;
import com.telneza.utils.LoadingCover;
import com.j1j2.utils.adapter.MessageFragmentListItemAdapter;
import com.shop.vo.ApiResult;
import com.shop.vo.PagedList;

import java.util.List;

public class MessageFragment extends Fragment {
	ListView listView;
	MessageFragmentListItemAdapter adapter;
	SharedPreferences prefs;
	Handler handler;
	String jsonStr;
	ApiResult response;
	PagedList messageResult;
	List messages;
	RelativeLayout emptyView;
	String markJsonStr;
	ApiResult markResponse;

	public MessageFragment() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.message_fragment, container,
				false);
		prefs = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
		emptyView = (RelativeLayout) view
				.findViewById(R.id.message_list_fragment_empty);
		// The empty view starts visible and is hidden only when messages arrive with code 0.
		emptyView.setVisibility(View.VISIBLE);
		listView = (ListView) view.findViewById(R.id.message_fragment_listview);
		// Must be set before the thread starts, because MessageLoader obtains its message from
		// this handler first.
		handler = new MessageHandler(this);
		new Thread(new MessageLoader(this)).start();
		LoadingCover.showLoadingCover(getActivity(), R.id.cover,
				null, null);
		return view;
	}
}
