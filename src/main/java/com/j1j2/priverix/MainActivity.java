/*
 * Runs the main screen as a host of five bottom tabs, each shown in a shared content container,
 * and layers tagged goods-list fragments over that container when a search or category asks for
 * one. The constructor fills parallel tab arrays, which initTabs reads by index, and createTabView
 * attaches the cart and personal badges. updateCartBadge reads cart quantities from
 * MainApplication. showFragment either reloads an existing tagged fragment or commits a
 * replacement with a back-stack entry, which onBackPressed later pops. onActivityResult checks
 * result codes and reacts by switching tabs, opening the orders screen or showing a keyword goods
 * list.
 */
package com.j1j2.priverix;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.ActionBar.Tab;
import com.actionbarsherlock.app.ActionBar.TabListener;
import com.priverix.homepage.GoodsDisplayFragment;
import com.priverix.homepage.GoodsListFragment;
import com.priverix.homepage.HomeFirstSortFragment;
import com.j1j2.priverix.individualcenter.IndividualCenterFragment;
import com.j1j2.priverix.individualcenter.OrdersActivity;
import com.j1j2.priverix.servicepoint.ServicePointListFragment;
import com.priverix.shoppingcart.ShoppingCartFragment;
import com.j1j2.priverix.tinyshop.TinyShopFragment;
import com.telneza.utils.CommonUtils;
import com.telneza.utils.DialogHelper;
import com.j1j2.utils.widget.BadgeView;
import com.shop.vo.UnreadCount;
import com.shop.vo.ShoppingCart;
import com.shop.vo.Notice;
import com.shop.vo.ParsedApiResult;

@SuppressWarnings("rawtypes")
public class MainActivity extends MyFragmentActivity implements TabListener,
		FragmentTransactionListener {
	FragmentTabHost tabHost;
	Handler handler;
	String pushRegisterJson, couponJson, noticeJson;
	Notice notice;
	UnreadCount unreadCount;
	ParsedApiResult couponResult;
	ParsedApiResult noticeResult;
	ParsedApiResult unreadInfoResult;
	ShoppingCart couponInfo;
	ParsedApiResult pushRegisterResult;
	ActionBar actionBar;
	private BadgeView cartBadge;
	BadgeView personalBadge;
	private LayoutInflater inflater;
	String unreadInfoJson;
	private LinearLayout searchView;
	Dialog dialog = null;
	/**
	 * Created with the activity, registered in onCreate and unregistered in onDestroy.
	 */
	private BroadcastReceiver intentReceiver = new MainBroadcastReceiver(this);
	SharedPreferences prefs;
	/** 返回码 */
	private final int requestCodeCart = 7;
	private final int requestCodePersonal = 8;
	private final int requestCodeExit = 9;
	/** TAB标签数组 */
	private String tabTags[];

	/** TAB标题数组 */
	private String tabTitles[];

	/** TAB图标数组 */
	private int tabIcons[];

	/** TAB引用的Fragment数组 */
	private Class tabClasses[];

	/** 头部TabWidget */
	private TabWidget tabWidget;
	private long lastClickTime = 0;

	/** 显示搜索结果 */
	private Bundle resultBundle;

	/**
	 * The four arrays are parallel, so entry i in each describes tab i; initTabs loops over
	 * tabClasses.length, so a shorter array would throw ArrayIndexOutOfBoundsException.
	 */
	public MainActivity() {
		tabClasses = new Class[] { GoodsDisplayFragment.class,
				ServicePointListFragment.class, TinyShopFragment.class,
				ShoppingCartFragment.class, IndividualCenterFragment.class };
		tabIcons = new int[] { R.drawable.tab_btn_1, R.drawable.tab_btn_2,
				R.drawable.tab_btn_3, R.drawable.tab_btn_4,
				R.drawable.tab_btn_5 };
		tabTitles = new String[] { "仓库", "服务点", "扫一扫", "购物车", "个人" };
		tabTags = new String[] { "homePage", "tinyShop", "scanBar",
				"shoppingCart", "individualCenter" };

		handler = new MainMessageHandler(this);
	}

	/**
	 * 初始化Tab
	 */
	private void initTabs() {
		inflater = LayoutInflater.from(this);
		tabWidget = (TabWidget) findViewById(R.id.main_activity_tabcontent);
		// setup must run before any addTab, and it makes main_activity_realtabcontent the
		// container that showFragment later replaces into.
		tabHost = (FragmentTabHost) findViewById(R.id.main_activity_tabhost);
		tabHost.setup(this, getSupportFragmentManager(),
				R.id.main_activity_realtabcontent);
		int tabSize = tabClasses.length;
		for (int i = 0; i < tabSize; i++) {
			TabHost.TabSpec tabSpec = tabHost.newTabSpec(tabTags[i]).setIndicator(
					createTabView(i));
			tabHost.addTab(tabSpec, tabClasses[i], null);
			// 设置背景图
			tabHost.getTabWidget().getChildAt(i)
					.setBackgroundResource(R.drawable.maintab_toolbar_bg);
			// setShowDividers exists only from Honeycomb on, so older devices skip the call.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				tabHost.getTabWidget().setShowDividers(TabWidget.SHOW_DIVIDER_NONE);
			}
		}
		// 设置切换事件
		tabHost.setOnTabChangedListener(new MainTabChangeListener(this));
	}

	/**
	 * 给每个Tab按钮设置图标和文字
	 */
	private View createTabView(int index) {
		View view = inflater.inflate(R.layout.tab_item_view, null);
		ImageView imageView = (ImageView) view
				.findViewById(R.id.tab_item_view_img);
		TextView textView = (TextView) view
				.findViewById(R.id.tab_item_view_textview);
		TextView textViewTop = (TextView) view
				.findViewById(R.id.tab_item_view_top);
		imageView.setImageResource(tabIcons[index]);
		textView.setText(tabTitles[index]);
		// Index 3 is the ShoppingCartFragment tab; its badge text is 4px smaller than the common
		// title size, so a 24px title gives a 20px badge, and the margins are truncated to whole
		// pixels.
		if (index == 3) {
			cartBadge = new BadgeView(MainActivity.this, textViewTop);
			float size = getResources().getDimension(
					R.dimen.common_title_text_size);
			cartBadge.setTextSize(TypedValue.COMPLEX_UNIT_PX, size - 4);
			cartBadge.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
			float width = getResources().getDimension(
					R.dimen.homepage_shoppingcart_circle_marginRight);
			float height = getResources().getDimension(
					R.dimen.homepage_shoppingcart_circle_marginTop);
			cartBadge.setBadgeMargin((int) width, (int) height);
			cartBadge.setBadgeBackgroundColor(0xfffe9900);
		}
		// Index 4 is the IndividualCenterFragment tab; its badge uses a fixed 10px text size
		// instead of a dimension.
		if (index == 4) {
			personalBadge = new BadgeView(MainActivity.this, textViewTop, true);
			personalBadge.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10);
			personalBadge.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
			float width = getResources().getDimension(
					R.dimen.indiviBadgeView_circle_marginRight);
			float height = getResources().getDimension(
					R.dimen.indiviBadgeView_circle_marginTop);
			personalBadge.setBadgeMargin((int) width, (int) height);
			personalBadge.setTextColor(0xfffe9900);
		}
		return view;
	}

	/**
	 * 实现了自定义ActionBar
	 */
	public void initActionBar() {
		View view = getLayoutInflater().inflate(R.layout.actionbar_homepage,
				null);
		com.actionbarsherlock.app.ActionBar.LayoutParams params = new com.actionbarsherlock.app.ActionBar.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				Gravity.LEFT);
		actionBar = getSupportActionBar();
		actionBar.setCustomView(view, params);
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		// setDisplayOptions replaces every display flag with SHOW_CUSTOM alone, so home and title
		// stay hidden.
		actionBar.setDisplayOptions(
				com.actionbarsherlock.app.ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);

		searchView = (LinearLayout) view
				.findViewById(R.id.actionbar_main_searchview);
		searchView.setOnClickListener(new OpenSearchClickListener(this));
	}

	/**
	 * 只刷新购物车角标，参数未使用
	 */
	@Override
	public void showTab(int tab) {
		updateCartBadge();
	}

	/**
	 * 根据postTpye用对应的标签显示Fragment
	 * 
	 * @param push
	 * @param cls
	 * @param bundle
	 */
	@Override
	public void switchFragment(int push, Class cls, Bundle bundle) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		Bundle extras = bundle;
		// The bundle must not be null; 7 and 2 share the "thirdsort" slot, 5 uses "secondsort", 4
		// uses "bykey", and any other value shows nothing.
		switch (extras.getInt("postTpye")) {
		case 7:
			showFragment(fragmentManager, cls, "thirdsort", extras);
			break;
		case 2:
			showFragment(fragmentManager, cls, "thirdsort", extras);
			break;
		case 5:
			showFragment(fragmentManager, cls, "secondsort", extras);
			break;
		case 4:
			showFragment(fragmentManager, cls, "bykey", extras);
			break;
		}
	}

	/**
	 * 在不同的情况下跳转到不同的页面
	 * 
	 * @param fragmentManager
	 * @param cls
	 * @param tag
	 * @param extras
	 */
	public void showFragment(FragmentManager fragmentManager, Class cls,
			String tag, Bundle extras) {
		// A found fragment keeps inited true and is replaced without a tag because it already has
		// one; a new fragment is added with the tag, so later lookups find it.
		Fragment fragment = fragmentManager.findFragmentByTag(tag);
		boolean inited = true;
		if (fragment == null) {
			try {
				fragment = (Fragment) cls.newInstance();
				// An empty arguments bundle lets the putAll below run without a null check.
				fragment.setArguments(new Bundle());
				inited = false;
			} catch (InstantiationException e) {
				e.printStackTrace();
				inited = false;
			} catch (IllegalAccessException e) {
				e.printStackTrace();
				inited = false;
			}
		}
		// 不是第一次显示 重用Fragment
		if (fragment.isAdded()) {
			// Only the keyword list gets fresh extras and reloads its first page on reuse; a shown
			// "secondsort" or "thirdsort" fragment stays as it is.
			if (tag.equals("bykey")) {
				GoodsListFragment goodsListFragment = ((GoodsListFragment) fragmentManager
						.findFragmentByTag(tag));
				goodsListFragment.setExtras(extras);
				goodsListFragment.loadFirstPage();
			}
		} else {
			if (extras != null && !extras.isEmpty()) {
				// putAll adds or overwrites keys, so keys from earlier calls remain in the
				// arguments.
				fragment.getArguments().putAll(extras);
			}

			FragmentTransaction transaction = fragmentManager
					.beginTransaction();

			if (inited) {
				transaction.replace(R.id.main_activity_realtabcontent, fragment);
			} else {
				transaction.replace(R.id.main_activity_realtabcontent,
						fragment, tag);
			}
			// The entry is named by the tag, and onBackPressed pops it when one of these tagged
			// fragments is showing.
			transaction.addToBackStack(tag);
			// This lets the commit run after state has been saved, for example from
			// onActivityResult, without an IllegalStateException, but the change may be lost if
			// the activity is restored.
			transaction.commitAllowingStateLoss();
		}
	}

	/**
	 * 更新购物车数目
	 */
	public void updateCartBadge() {
		// Sums every quantity in the application's count array, so counts {2, 3} show "5"; a sum
		// of zero or less hides a visible badge and leaves a hidden one hidden. cartBadge must
		// already exist, so this must not run before initTabs.
		int allcounts = 0;
		int count = 0;
		MainApplication application = MainApplication.getInstance();
		for (int i = 0; i < application.getGoodsCounts().length; i++) {
			allcounts += application.getGoodsCounts()[i];
		}
		count = allcounts;
		if (count <= 0) {
			if (cartBadge.isShown()) {
				cartBadge.setText(count + "");
				cartBadge.hide(true);
			}
		} else {
			if (cartBadge.isShown()) {
				cartBadge.setText(count + "");
			} else {
				cartBadge.setText(count + "");
				cartBadge.show(true);
			}
		}
	}

	/**
	 * 优惠券已存入MainApplication，界面暂不显示
	 */
	void onCouponsLoaded() {
	}

	public void selectTab(int position) {
		tabHost.setCurrentTab(position);
	}

	/**
	 * 刷新仓库首页的内容
	 * 
	 * @param position
	 */
	public void refreshHomePage(int position) {
		// The fragment tagged "homePage" is cast to GoodsDisplayFragment and reset to page 1.
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(
				"homePage");
		((GoodsDisplayFragment) fragment).setCurrentPage(1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The checks below are separate ifs, so one result can match several of them; 18766
		// matches for any request code, 18765 only when both codes are equal.
		super.onActivityResult(requestCode, resultCode, data);
		// 通知当前Fragment并打开订单列表
		if (resultCode == 18766) {
			getSupportFragmentManager().findFragmentById(R.id.main_activity_realtabcontent).onActivityResult(requestCode, resultCode, data);
			Intent intent = new Intent();
			intent.setClass(MainActivity.this, OrdersActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("orderType", 0);
			intent.putExtras(bundle);
			startActivity(intent);
		}
		if(requestCode==18765&&resultCode==18765){
			getSupportFragmentManager().findFragmentById(R.id.main_activity_realtabcontent).onActivityResult(requestCode, resultCode, data);
			Intent intent = new Intent();
			intent.setClass(MainActivity.this, OrdersActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("orderType", 0);
			intent.putExtras(bundle);
			startActivity(intent);
		}
		if (requestCode == 18765&&resultCode==18764) {
			tabHost.setCurrentTab(0);
		}
		
		// 重建ActionBar并清空返回栈
		if (resultCode == 1580) {
			this.initActionBar();
			// Clears the whole back stack, then commits an empty Fragment tagged "test" with its
			// own back-stack entry and pops that entry again, before reloading user info off the
			// main thread.
			getSupportFragmentManager().popBackStack(null,
					FragmentManager.POP_BACK_STACK_INCLUSIVE);
			tabHost.setCurrentTab(0);
			showFragment(getSupportFragmentManager(), Fragment.class, "test",
					null);
			getSupportFragmentManager().popBackStack();
			new Thread(new UserInfoRunnable(this)).start();
		}

		if (resultCode == 1581) {
			tabHost.setCurrentTab(0);
			new Thread(new UserInfoRunnable(this)).start();
		}
		// 切换到个人标签并打开订单列表
		if (resultCode == 1582) {
			tabHost.setCurrentTab(4);
			Intent intent = new Intent();
			intent.setClass(MainActivity.this, OrdersActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("orderType", 1);
			intent.putExtras(bundle);
			startActivity(intent);
		}
		// 切换到个人标签
		if (resultCode == 1583) {
			// Selecting tab 0 first makes the switch to tab 4 a real change even when tab 4 is
			// already current, because TabHost ignores a request for the current index.
			tabHost.setCurrentTab(0);
			tabHost.setCurrentTab(4);
		}

		if (resultCode == 681) {
			tabHost.setCurrentTab(3); // 切换至购物车标签
		}
		// Every code handled from here on reads extras from data.
		if (data == null) {
			return;
		}

		// The returned "result" string becomes the search key, with postTpye 4 as in
		// switchFragment, so the "bykey" list is shown or reloaded.
		if (resultCode == 1) {
			// 按返回的结果关键字显示商品列表
			resultBundle = data.getExtras();

			Bundle bundle1 = new Bundle();
			bundle1.putInt("postTpye", 4);
			bundle1.putString("key", resultBundle.getString("result"));
			showFragment(getSupportFragmentManager(),
					GoodsListFragment.class, "bykey", bundle1);
			updateCartBadge();
		} else if (resultCode == 5) {
			// A missing extra counts as true.
			Boolean currentUpCart = data.getBooleanExtra("isupdateshopcart",
					true);
			if (currentUpCart) {
				getSupportFragmentManager().findFragmentById(
						R.id.main_activity_realtabcontent).onActivityResult(
						requestCode, resultCode, data);
				// The argument is ignored; showTab only refreshes the cart badge.
				showTab(R.drawable.btn4); // 刷新购物车角标
			}
		} else if (resultCode == requestCodePersonal) { // 跳转到个人主页
			tabHost.setCurrentTab(4);
			new Thread(new UserInfoRunnable(this)).start();
		} else if (resultCode == 6) { // 切换至服务点标签
			tabHost.setCurrentTab(1);
			new Thread(new UserInfoRunnable(this)).start();
		} else if (resultCode == requestCodeCart) { // 切换至购物车标签
			tabHost.setCurrentTab(3);
			new Thread(new UserInfoRunnable(this)).start();
		} else if (resultCode == requestCodeExit) { // 关闭程序
			finish();
		} else if (resultCode == 12345) {
			// 按关键字显示商品列表
			Bundle bundle2 = new Bundle();
			bundle2.putInt("postTpye", 4);
			bundle2.putString("key", data.getStringExtra("key"));
			showFragment(getSupportFragmentManager(),
					GoodsListFragment.class, "bykey", bundle2);
			updateCartBadge();
		}
	}

	@Override
	public void onTabSelected(Tab tab, FragmentTransaction transaction) {
		// Selecting a tab pops the top back-stack entry.
		getSupportFragmentManager().popBackStack();
	}

	@Override
	public void onTabUnselected(Tab tab, FragmentTransaction transaction) {
	}

	@Override
	public void onTabReselected(Tab tab, FragmentTransaction transaction) {
	}

	@Override
	public void onBackPressed() {

		// The exit dialog appears unless the container holds the "bykey", "secondsort" or
		// "thirdsort" fragment; findFragmentByTag returning null makes equals false, so a missing
		// tag never counts as a match.
		if (!getSupportFragmentManager()
				.findFragmentById(R.id.main_activity_realtabcontent).equals(
						getSupportFragmentManager().findFragmentByTag("bykey"))
				&& !getSupportFragmentManager()
						.findFragmentById(R.id.main_activity_realtabcontent)
						.equals(
								getSupportFragmentManager().findFragmentByTag(
										"secondsort"))
				&& !getSupportFragmentManager()
						.findFragmentById(R.id.main_activity_realtabcontent)
						.equals(
								getSupportFragmentManager().findFragmentByTag(
										"thirdsort"))) {
			DialogHelper.show(MainActivity.this, true,"提示", "确定要退出吗？", "确定", "取消", new ExitConfirmListener(this), new DialogDismissListener(this));
			
		} else {
			getSupportFragmentManager().popBackStack();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 // The "user" preferences file is also read by MainApplication and MainSplashActivity, and
		 // its is_login flag gates the user-specific loads here and in onResume.
		 prefs = getSharedPreferences("user", MODE_PRIVATE); 
		
		
		IntentFilter it = new IntentFilter();
		it.addAction("com.barcode.sendBroadcast.MainActivity");
		it.addAction("com.j1j2.priverix.MainActivity");
		//注册广播
		registerReceiver(intentReceiver, it);

		// Without a network no loader thread starts, but the tabs and action bar are still built
		// below.
		if (!CommonUtils.isNetworkAvailable(this)) {// 如果网络没有连接则不去获取数据
			DialogHelper.show(MainActivity.this, true, "提示", "网络连接失败，请检查网络！", "确定", null, new MainCallbackListener(this), null);
		} else {
			// 已登录时加载用户相关数据
			if (prefs.getBoolean("is_login", false)) {
				new Thread(new UserInfoRunnable(this)).start();
				new Thread(new PushRegisterRunnable(this)).start();
				new Thread(new UnreadInfoRunnable(this)).start();
			}
			new Thread(new LoadInfoRunnable(this)).start();
		}
		// The layout must be set before initTabs looks up its views, and the tab children exist
		// only after initTabs.
		setContentView(R.layout.main_activity);
		initTabs();
		// These listeners replace the click listeners TabWidget put on each tab child, so what a
		// tap does is up to them.
		tabHost.getTabWidget().getChildAt(0)
				.setOnClickListener(new ResetToHomeClickListener(this));
		tabHost.getTabWidget().getChildAt(1)
				.setOnClickListener(new ServicePointTabClickListener(this));
		tabHost.getTabWidget().getChildAt(2)
				.setOnClickListener(new OpenScanClickListener(this));
		tabHost.getTabWidget().getChildAt(3)
				.setOnClickListener(new ShoppingCartTabClickListener(this));
		tabHost.getTabWidget().getChildAt(4)
				.setOnClickListener(new IndividualCenterTabClickListener(this));
		this.initActionBar();
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (intentReceiver != null) {
			unregisterReceiver(intentReceiver);
		}
	}
	
	@Override
	protected void onResume() {
  		super.onResume();
  		// Unread counts are reloaded each time the screen returns to the foreground while logged
  		// in.
  		if(prefs !=null &&  prefs.getBoolean("is_login",false)){
  			new Thread(new UnreadInfoRunnable(this)).start();
  		}
  	}
}
