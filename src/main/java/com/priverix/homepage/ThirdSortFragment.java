/*
 * Shows the goods of one child category, with a sort panel, an order-time area and a custom action
 * bar. onCreateView finds the views, restores the sort choice kept in MainApplication's item count
 * and sets dataHandler. It then starts background loaders, picked by the "is_login" flag. The four
 * sort radio buttons route to onClick, which stores the new choice, resets paging and reloads
 * goods. toggleShelter flips the sort panel and its dimming shelter. A transparent overlay added
 * to the window decor is removed in onDestroyView.
 */
package com.priverix.homepage;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.FragmentTabHost;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.actionbarsherlock.app.ActionBar;
import com.j1j2.priverix.MainApplication;
import com.j1j2.priverix.R;
import com.j1j2.priverix.TransactionListenerFragment;
import com.telneza.utils.LoadingCover;
import com.j1j2.utils.adapter.GoodsItemAdapter;
import com.j1j2.utils.widget.PTFListView;
import com.shop.vo.PagedList;
import com.shop.vo.Product;
import com.shop.vo.Result;
import com.shop.vo.ShoppingCart;
import com.shop.vo.ParsedApiResult;
import com.shop.vo.OrderAvailability;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 二级分类的fragment
 */
public class ThirdSortFragment extends TransactionListenerFragment 
	implements View.OnClickListener{

	List goodsList;
	List cachedGoods;
	GoodsItemAdapter goodsAdapter = null;
	private FragmentTabHost sortTabHost;
	private FrameLayout tabContent;
	private final int pageSize = 20;
	CountDownTimer countDownTimer = null;
	private int refreshInterval = 1000;
	private int animationState = 0;
	/**
	 * True only while onLowMemory or ClearViewsHandler is emptying contentLayout.
	 */
	boolean clearingViews = false;
	/**
	 * Built when the fragment is constructed, so the handler runs on that thread's looper; message
	 * 0 empties contentLayout.
	 */
	private Handler clearHandler = new ClearViewsHandler(this);
	
	/**
	 * 描述: 商品为空时
	 * 
	 */
	RelativeLayout emptyLayout;
	/**
	 * Taken from getArguments in onCreateView. When this screen is opened by a child-tap listener,
	 * it holds that listener's Bundle: childsortname, childsortid, parentPosition, childPosition
	 * and postTpye.
	 */
	Bundle arguments;
	/**
	 * The private "user" preferences. Their "is_login" flag picks which loaders start and where
	 * the footer leads.
	 */
	SharedPreferences userPrefs;
	/**
	 * 描述: 列表的view
	 * 
	 */
	PTFListView listView;
	/**
	 * Assigned in onCreateView before any loader thread is started, so the loaders can post to it.
	 */
	Handler dataHandler;
	/**
	 * Emptied on every sort change, before the reload starts.
	 */
	List<Product> goods;
	List<Product> subSorts;
	ParsedApiResult sortListResult;
	ParsedApiResult goodsOrCartResult;
	ParsedApiResult deliveryTimeResult;
	ShoppingCart cartInfo;
	OrderAvailability cutoffTime;
	PagedList sortModel;
	Result orderResult;
	/**
	 * Set to 1 in onCreateView and again on each sort change.
	 */
	int pageNumber;
	int totalPages;
	long[] sortTimes;
	long lastUpdateTime;

	String sortListJson;
	String goodsJson;
	String deliveryTimeJson;
	String cartJson;
	
	private RelativeLayout placeOrderLoginOut;
	
	/**
	 * 描述: 倒计时时间
	 * 
	 */
	TextView hourText;
	TextView minuteText;
	TextView secondText;
	TextView titleText;
	/**
	 * Applied to the action bar title only if set before onCreateView runs.
	 */
	String title = null;
	
	private View footView;
	
	/**
	 * 0 means the sort panel is hidden and 1 means it is shown; only toggleShelter changes it.
	 */
	private int shelterState = 0;
	
	private RadioGroup sortRadioGroup;
	private RadioButton rankButton;
	private RadioButton sellsButton;
	private RadioButton priceButton;
	private RadioButton viewsButton;
	private TextView shelterView;
	
	private TextView backButton;
	private RelativeLayout sortButtonLayout;
	TextView actionbarTitle;
	
	private ViewFlipper sortFlipper;
	
	public ThirdSortFragment() {
		
	}
	
	/**
	 * Full-screen overlay from createOverlay. It lives on the decor view rather than in this
	 * fragment's view, so onDestroyView detaches it.
	 */
	FrameLayout contentLayout;
	
	/**
	 * Adds a transparent, full-size FrameLayout as a child of the activity's decor view and
	 * returns it. The decor view is the window root, so the overlay draws above all other content.
	 */
	private FrameLayout createOverlay() {
		ViewGroup rootView = (ViewGroup) getActivity().getWindow().getDecorView();
		FrameLayout fl = new FrameLayout(getActivity());
		fl.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT));
		fl.setBackgroundResource(android.R.color.transparent);
		rootView.addView(fl);
		return fl;
	}
	
	/**
	 * Flips the sort panel. Showing fades the shelter from alpha 0 to 0.5 over 300 ms and makes
	 * the flipper focusable and clickable. Hiding fades back to 0 and undoes those flags. Both
	 * directions call showNext, so each call advances the flipper by one child.
	 */
	public void toggleShelter() {
		if(shelterState == 0) {
			shelterView.setVisibility(View.VISIBLE);
			AlphaAnimation alphaAnim = new AlphaAnimation(0.0f, 0.5f);
			alphaAnim.setDuration(300);
			// Without setFillAfter the shelter would snap back to its unanimated look once the 300
			// ms fade ends.
			alphaAnim.setFillAfter(true);
			shelterView.startAnimation(alphaAnim);
			shelterState = 1;
			
			sortFlipper.setFocusable(true);
			sortFlipper.setFocusableInTouchMode(true);
			sortFlipper.setClickable(true);
			
			sortFlipper.showNext();
		} else if(shelterState == 1) {
			// The shelter stays VISIBLE; the held end alpha of 0 is what makes it disappear.
			AlphaAnimation alphaAnim = new AlphaAnimation(0.5f, 0.0f);
			alphaAnim.setDuration(300);
			alphaAnim.setFillAfter(true);
			shelterView.startAnimation(alphaAnim);
			shelterState = 0;
			
			sortFlipper.setFocusable(false);
			sortFlipper.setFocusableInTouchMode(false);
			sortFlipper.setClickable(false);
			
			sortFlipper.showNext();
			
		}
	}
	
	/**
	 * Redraws the goods rows when a started activity returns result code 5 with a data Intent; any
	 * other result is ignored.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		if (data != null && resultCode == 5) {
			goodsAdapter.notifyDataSetChanged();
		}

	}
	
	
	/* (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// Inflated with attachToRoot false, so the container attaches the returned view.
		final View view = inflater.inflate(R.layout.third_sort_fragment, container, false);
		
		emptyLayout = (RelativeLayout) view.findViewById(R.id.third_sort_fragment_empty);
		
		View placeOrder = (View) view.findViewById(R.id.place_order_time_includ);
		placeOrderLoginOut = (RelativeLayout) placeOrder.findViewById(R.id.place_order_time_loginout);
		hourText = (TextView) placeOrder.findViewById(R.id.place_order_time_hour);
		minuteText = (TextView) placeOrder.findViewById(R.id.place_order_time_minute);
		secondText = (TextView) placeOrder.findViewById(R.id.place_order_time_second);
		titleText=(TextView)placeOrder.findViewById(R.id.place_order_time_title);
		
		arguments = getArguments();
		userPrefs = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
		
		listView = (PTFListView) view.findViewById(R.id.third_sort_fragment_goods_ptf_listview);
		listView.setIsThirdSot(true);
		
		footView = LayoutInflater.from(getActivity()).inflate(R.layout.third_sort_fragment_footview, null);
		TextView moregoodsText = (TextView) footView.findViewById(R.id.third_sort_fragment_footview_moregoods_text);
		// The footer's existing text gets a colour span and an underline span over its full
		// length, from 0 to sp.length().
		SpannableStringBuilder sp = new SpannableStringBuilder(moregoodsText.getText());
		sp.setSpan(new ForegroundColorSpan(0xff1770b2), 0, sp.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE); 
		sp.setSpan(new UnderlineSpan(), 0, sp.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE); 
		moregoodsText.setText(sp);
		// The footer is added before this method sets any adapter; older ListView versions accept
		// footers only before setAdapter.
		listView.addFooterView(footView);
		
		// The footer sends guests to login and logged-in users to the goods-apply screen.
		footView.setOnClickListener(new ThirdSortGoodsApplyClickListener(this));
		
		sortFlipper = (ViewFlipper) view.findViewById(R.id.viewflipper);
		// These animations play whenever toggleShelter calls showNext.
		sortFlipper.setInAnimation(getActivity(), R.anim.sort_in);
		sortFlipper.setOutAnimation(getActivity(), R.anim.sort_out);
		
		sortRadioGroup = (RadioGroup) view.findViewById(R.id.sort_RadioGroup);
		rankButton = (RadioButton) view.findViewById(R.id.sort_rank);
		sellsButton = (RadioButton) view.findViewById(R.id.sort_sells);
		priceButton = (RadioButton) view.findViewById(R.id.sort_price);
		viewsButton = (RadioButton) view.findViewById(R.id.sort_views);
		shelterView = (TextView) view.findViewById(R.id.sort_back_shelter);
		rankButton.setOnClickListener(this);
		sellsButton.setOnClickListener(this);
		priceButton.setOnClickListener(this);
		viewsButton.setOnClickListener(this);
		
		// MainApplication's item count holds the last sort choice, 0 to 3. Any other value leaves
		// no button checked here, because this switch has no default.
		MainApplication mainApp = MainApplication.getInstance();
		switch(mainApp.getItemCount()) {
		
		case 0:
			sortRadioGroup.check(R.id.sort_rank);
			break;
		
		case 1:
			sortRadioGroup.check(R.id.sort_sells);
			break;
		
		case 2:
			sortRadioGroup.check(R.id.sort_price);
			break;
		
		case 3:
			sortRadioGroup.check(R.id.sort_views);
			break;
		}
		
		// setDisplayOptions with only DISPLAY_SHOW_CUSTOM replaces all display flags, so only the
		// custom bar view is shown.
		View layout = getActivity().getLayoutInflater().inflate(R.layout.actionbar_thirdsort, null);
		ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.LEFT);
		ActionBar ab = getSherlockActivity().getSupportActionBar();
		ab.setCustomView(layout, params);
		ab.setDisplayShowHomeEnabled(false);
	    ab.setDisplayShowTitleEnabled(false);
	    ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
	    ab.setDisplayShowCustomEnabled(true);
		
		actionbarTitle = (TextView) (getSherlockActivity().getSupportActionBar().getCustomView().findViewById(R.id.actionbar_thirdsort_title));
		if(title != null) {
			actionbarTitle.setText(title);
		}
		
		backButton = (TextView)  (getSherlockActivity().getSupportActionBar().getCustomView().findViewById(R.id.actionbar_thirdsort_backBtn));
		backButton.setOnClickListener(new ThirdSortBackClickListener(this));
		
		sortButtonLayout = (RelativeLayout) (getSherlockActivity().getSupportActionBar().getCustomView().findViewById(R.id.actionbar_thirdsort_sortbtn));
		ImageView imageView = (ImageView) sortButtonLayout.findViewById(R.id.actionbar_thirdsort_sortbtn_img);
		TextView imageText = (TextView) sortButtonLayout.findViewById(R.id.actionbar_thirdsort_sortbtn_text);
		
		// Depend on sort type, set Sort button icon
		switch(mainApp.getItemCount()) {
		case 0:
			imageView.setImageResource(R.drawable.actionbar_thirdsort_sortbtn_img);
			imageText.setText("排序");
			break;
		case 1:
			imageView.setImageResource(R.drawable.actionbar_thirdsort_sortbtn_topto_img);
			imageText.setText("销量");
			break;
		// Example: an item count of 2 shows the bottomto icon with the price label.
		case 2:
			imageView.setImageResource(R.drawable.actionbar_thirdsort_sortbtn_bottomto_img);
			imageText.setText("价格");
			break;
		case 3:
			imageView.setImageResource(R.drawable.actionbar_thirdsort_sortbtn_topto_img);
			imageText.setText("人气");
			break;
		// Values outside 0 to 3 get the plain sort icon and label, unlike the radio switch above,
		// which checks nothing for them.
		default:
			imageView.setImageResource(R.drawable.actionbar_thirdsort_sortbtn_img);
			imageText.setText("排序");
			break;
		}
		sortButtonLayout.setOnClickListener(new SortButtonClickListener(this));
		
		// A new overlay is made for each view, and onDestroyView removes it, so overlays do not
		// pile up on the decor view.
		contentLayout = createOverlay();
		goods = new ArrayList();
		sortTabHost = (FragmentTabHost) getActivity().findViewById(R.id.main_activity_tabhost);
		tabContent = (FrameLayout) getActivity().findViewById(R.id.main_activity_realtabcontent);
		dataHandler = new ThirdSortGoodsListHandler(this);
		listView.setOnLoadMoreListener(new GoodsLoadMoreListener(this));
		listView.setOnRefreshListener(new GoodsRefreshListener(this));
		listView.setOnItemClickListener(new ThirdSortGoodsItemClickListener(this));
		
		// For a logged-in user the logged-out block is hidden and ThirdSortUserInfoLoader starts;
		// for a guest that block is shown.
		if (userPrefs.getBoolean("is_login", false)) {
			placeOrderLoginOut.setVisibility(View.INVISIBLE);
			// 已登录
			Thread thread = new Thread(new ThirdSortUserInfoLoader(this));
			thread.start();
		} else {
			// 未登录
			placeOrderLoginOut.setVisibility(View.VISIBLE);
		}
		
		// Logged-in users start OrderCountLoader here instead of ThirdSortGoodsListLoader. Guests load
		// goods directly.
		if (userPrefs.getBoolean("is_login", false)) {
            Thread thread = new Thread(new OrderCountLoader(this));
            thread.start();
		} else {
			Thread thread = new Thread(new ThirdSortGoodsListLoader(this));
			thread.start();
		}
		
		// The CategoryLoader thread starts in every case, alongside whichever loader was chosen
		// above, and the loading cover is shown last.
		pageNumber = 1;
		listView.setFooterText("正在加载");
		Thread thread = new Thread(new CategoryLoader(this));
		thread.start();
		LoadingCover.showLoadingCover(getActivity(), R.id.cover, null, null);
		
		return view;
	}
	
	@Override
	public void onDestroyView() {
		// contentLayout hangs off the decor view, not this fragment's view, so it must be removed
		// by hand. The null checks cover an overlay that was never made or is already detached.
		if (contentLayout != null && contentLayout.getParent() != null) {
			((ViewGroup) contentLayout.getParent()).removeView(contentLayout);
		}
		super.onDestroyView();
	}
	
	/**
	 * Empties the overlay on the calling thread, with clearingViews raised only during the
	 * removal. A failure is printed and swallowed, so super.onLowMemory still runs.
	 */
	public void onLowMemory() {
		clearingViews = true;
		try {
			contentLayout.removeAllViews();
		} catch (Exception e) {
			e.printStackTrace();
		}
		clearingViews = false;
		super.onLowMemory();
	}

	/**
	 * Only the four sort radio buttons register this listener here. Each matching case stores its
	 * index (0 rank, 1 sells, 2 price, 3 views), sets the sort button's icon and label and calls
	 * toggleShelter. It then resets to page 1, clears goods, starts a ThirdSortGoodsListLoader and
	 * shows the loading cover.
	 */
	@Override
	public void onClick(View v) {
		MainApplication mainApp = (MainApplication) getActivity().getApplication();
		// The thread is built for every click but started only inside a matching case; for any
		// other view id it never runs.
		Thread thread = new Thread(new ThirdSortGoodsListLoader(this));
		ImageView imageView = (ImageView) sortButtonLayout.findViewById(R.id.actionbar_thirdsort_sortbtn_img);
		TextView imageText = (TextView) sortButtonLayout.findViewById(R.id.actionbar_thirdsort_sortbtn_text);
		switch(v.getId()) {
		
		case R.id.sort_rank:
			// onCreateView reads this index back to check the radio button and pick the icon, so
			// the choice carries over to later ThirdSortFragment views.
			mainApp.setItemCount(0);
			imageView.setImageResource(R.drawable.actionbar_thirdsort_sortbtn_img);
			imageText.setText("排序");
			// This closes the panel only when shelterState is 1; from state 0 the same call would
			// open it.
			toggleShelter();
			pageNumber = 1;
			// goods is emptied before the loader starts, so the list begins empty for the new
			// order.
			goods.clear();
			thread.start();
			LoadingCover.showLoadingCover(getActivity(), R.id.cover, null, null);
			break;
		
			
		case R.id.sort_sells:
			mainApp.setItemCount(1);
			imageView.setImageResource(R.drawable.actionbar_thirdsort_sortbtn_topto_img);
			imageText.setText("销量");
			toggleShelter();
			pageNumber = 1;
			goods.clear();
			thread.start();
			LoadingCover.showLoadingCover(getActivity(), R.id.cover, null, null);
			break;
		
		case R.id.sort_price:
			mainApp.setItemCount(2);
			imageView.setImageResource(R.drawable.actionbar_thirdsort_sortbtn_bottomto_img);
			imageText.setText("价格");
			toggleShelter();
			pageNumber = 1;
			goods.clear();
			thread.start();
			LoadingCover.showLoadingCover(getActivity(), R.id.cover, null, null);
			break;
		
		case R.id.sort_views:
			mainApp.setItemCount(3);
			imageView.setImageResource(R.drawable.actionbar_thirdsort_sortbtn_topto_img);
			imageText.setText("人气");
			toggleShelter();
			pageNumber = 1;
			goods.clear();
			thread.start();
			LoadingCover.showLoadingCover(getActivity(), R.id.cover, null, null);
			break;
		}
	}
	
}
