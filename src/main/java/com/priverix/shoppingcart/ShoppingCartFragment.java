/*
 * Cart screen whose package-private fields are the state shared between its views and the worker
 * runnables. Each runnable reads prefs, calls the shop API on its own thread, writes the response
 * and parsed result into fields here, and posts a code to handler, which CartHandler turns into
 * view updates on the UI thread. onCreateView wires the views and listeners, creates the handler,
 * then starts the deadline load (only when logged in) and the cart load behind a loading cover.
 * Delete, sync and clear follow the same pattern: start a thread, raise the cover, and let the
 * handler's reply lower it.
 */
package com.priverix.shoppingcart;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView.LayoutParams;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telneza.utils.LoadingCover;
import com.j1j2.utils.adapter.ShoppingCartItemAdapter;
import com.j1j2.priverix.R;
import com.j1j2.priverix.TransactionListenerFragment;
import com.shop.vo.ShoppingCart;
import com.shop.vo.ParsedApiResult;
import com.shop.vo.OrderAvailability;

public class ShoppingCartFragment extends TransactionListenerFragment {

	
	ListView listView;
	Button submitButton;
	
	/**
	 * Parsed results are kept as fields so CartHandler can show a refused call's message after the
	 * worker has finished.
	 */
	ParsedApiResult cartResult;
	ParsedApiResult syncResult;
	ParsedApiResult deleteResult;
	ParsedApiResult deadlineResult;
	ParsedApiResult clearResult;
	ShoppingCart cartItems;
	/**
	 * Raw response strings; the workers treat a null here as a network failure.
	 */
	String syncQuery, cartQuery, deleteQuery, timeQuery, clearQuery;
	Handler handler;
	ShoppingCartItemAdapter adapter;
	RelativeLayout emptyLayout;
	
	RelativeLayout notEmptyLayout;
	
	RelativeLayout footLayout;
	TextView sumText;
	
	OrderAvailability deadlineInfo;
	
	private Button emptyButton;
	
	private TextView loginPromptText;
	
	/**
	 * Assigned by CartHandler on message 12 or 13, and never reset in this class.
	 */
	CountDownTimer countDownTimer = null; //倒计时
	boolean deadlineReached = false; //是否可以下单
	TextView hourText; //小时
	TextView minuteText; //分钟
	TextView secondText; //秒
	TextView titleText; //标题文字
	
	long remainingMillis; //剩余时间毫秒数
	long[] countdownParts; //[天，时，分，秒，百毫秒]
	
	SharedPreferences prefs;
	
	private boolean isLoaded = false;

	

	/**
	 * The remove call starts before the cover goes up; the cover comes down on message 7 or 8, or
	 * through the reload that message 6 triggers.
	 */
	public void deleteGoods(String goodsId){
		Thread deleteThread = new Thread(new CartItemDeleter(this,goodsId));
		deleteThread.start();
		LoadingCover.showLoadingCover(this.getActivity(), R.id.cover, null, null);
	}
	
	/**
	 * Pushes the adapter's cart to the server; this needs adapter, which is set only after a
	 * non-empty load (message 0).
	 */
	public void updateCart(){
		Thread syncThread = new Thread(new CartSyncRunnable(this));
		syncThread.start();
		LoadingCover.showLoadingCover(this.getActivity(), R.id.cover, null, null);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		Toast.makeText(getActivity(), "requestCode = " + requestCode
				+ "  And  resultCode = " + resultCode + " And intent = "
				+ intent, Toast.LENGTH_SHORT).show();
		// Only result code 1581 reloads the cart; the submit listener passes that same number as
		// the request code to startActivityForResult.
		if (resultCode == 1581) {
			new Thread(new CartLoader(this)).start();
			LoadingCover.showLoadingCover(getActivity(), R.id.cover, null,
					null);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The private "user" preferences supply userid, username and the is_login and canBuy flags
		// that this package reads.
		prefs = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
		View view = inflater.inflate(R.layout.shoppingcart_fragment, container, false);
		
		//下单时间截至
		View includeView = view.findViewById(R.id.place_order_time_includ);
		loginPromptText = (TextView)includeView.findViewById(R.id.place_order_time_loginout_text);
		hourText = (TextView)includeView.findViewById(R.id.place_order_time_hour);
		minuteText = (TextView)includeView.findViewById(R.id.place_order_time_minute);
		secondText = (TextView)includeView.findViewById(R.id.place_order_time_second);
		titleText = (TextView)includeView.findViewById(R.id.place_order_time_title);
		
		emptyButton = (Button) view.findViewById(R.id.shoppingcart_fragment_empty_btn);
		emptyButton.setOnClickListener(new EmptyCartClickListener(this));
		
		TextView backButton = (TextView)this.getSherlockActivity().getSupportActionBar().getCustomView().findViewById(R.id.actionbar_shoppingcart_backBtn);
		backButton.setOnClickListener(new ShoppingCartBackClickListener(this));
		
		// The clear button may be missing from the action bar's custom view, so it is wired only
		// when found.
		Button clearButton = (Button)this.getSherlockActivity().getSupportActionBar().getCustomView().findViewById(R.id.actionbar_shoppingcart_clearBtn);
		if(clearButton != null){
			clearButton.setOnClickListener(new ClearCartClickListener(this));
		}
		submitButton = (Button) view.findViewById(R.id.shoppingcart_fragment_submitBtn);
		listView = (ListView) view.findViewById(R.id.shoppingcart_fragment_listview);
		listView.setFooterDividersEnabled(false);
		
		//footview add line
		TextView line = new TextView(this.getActivity());
		line.setBackgroundColor(0xffdddddd);
		line.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 2));
		listView.addFooterView(line);
		
		TextView footView = new TextView(this.getActivity());
		footView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 230));
		listView.addFooterView(footView);
		
		emptyLayout = (RelativeLayout) view.findViewById(R.id.shoppingcart_fragment_empty);
		notEmptyLayout = (RelativeLayout) view.findViewById(R.id.shoppingcart_fragment_not_empty);

		footLayout = (RelativeLayout) view.findViewById(R.id.shoppingcart_fragment_foot);
		sumText = (TextView) view.findViewById(R.id.shoppingcart_fragment_sum);
		
		submitButton.setOnClickListener(new ShoppingCartSubmitOrderClickListener(this));

		
		// The handler must exist before any runnable starts, because each runnable calls
		// handler.obtainMessage() first.
		handler = new CartHandler(this);
		
		// The deadline countdown loads only for logged-in users; the cart load below runs either
		// way.
		if(prefs.getBoolean("is_login", false)){
			loginPromptText.setVisibility(View.INVISIBLE);
			new Thread(new DeadlineLoader(this)).start();
			
		}else{
			loginPromptText.setVisibility(View.VISIBLE);
		}
		
		new Thread(new CartLoader(this)).start(); //并发访问购物车列表
			
		LoadingCover.showLoadingCover(this.getActivity(), R.id.cover, null, null);		
		
		
		return view;
}
	
}
