/*
 * Lists service points, with an action bar button to apply for one and an underlined bottom link
 * to the application screen. onCreateView builds the action bar, styles the bottom text, creates a
 * fresh RoutePlanSearch and a ServicePointMessageHandler, and starts Baidu location updates every
 * 10 seconds. It then starts ServicePointLoadRunnable on a background thread and shows a
 * full-screen loading cover. The location listener, route result listener, load runnable and
 * message handler are separate classes that receive this fragment and share state through its
 * package-private fields. onDestroy stops location and destroys the route search.
 */
package com.j1j2.priverix.servicepoint;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.actionbarsherlock.app.ActionBar;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.j1j2.priverix.R;
import com.j1j2.priverix.TransactionListenerFragment;
import com.telneza.utils.LoadingCover;
import com.j1j2.utils.adapter.ServicePointListAdapter;
import com.j1j2.utils.widget.LinearListView.LinearListView;
import com.shop.vo.ServicePoint;
import com.shop.vo.ParsedApiResult;

import java.util.List;

public class ServicePointListFragment extends TransactionListenerFragment {
	// 申请服务点按钮
	private Button	 applyButton;
	// 服务点列表控件
	LinearListView	servicePointList;
	// 底部申明框
	private TextView				bottomText;
	String							lastJson;
	// 服务点列表
	List<ServicePoint>			servicePoints;
	// 服务点列表适配器
	ServicePointListAdapter			adapter;
	// 接口返回结果
	ParsedApiResult						result;
	// 用户经纬度
	double 							latitude;
	double 							longitude;
	// 用户参数
	SharedPreferences 	userPrefs;
	
	// 实时定位模块API管理器
	public LocationClient 		locationClient = null;
	// 实时定位监听器
	public BDLocationListener 	locationListener = new ServicePointLocationListener(this);
	// 驾车导航模块API
	private RoutePlanSearch		routeSearch = null;
	
	// 是否首次定位
	boolean						firstLocate = true;
	
	// 百度地图覆盖物管理器
	private OverlayManager		overlayManager = null;
	// 路线规划的线路
	private RouteLine			routeLine = null;
	// 路线规划的编号
	private int					routeIndex = 0;
	private double				routeDistance = 0;
	/**
	 * routePlanPending, like firstLocate, firstLoad and routePointIndex, is package-private so the
	 * helper classes in this package can read and change it. This class only gives it its initial
	 * value.
	 */
	boolean						routePlanPending = false;
	
	int							routePointIndex = 0;
	
	// 驾车路线规划结果监听器
	private OnGetRoutePlanResultListener routeListener = new ServicePointRouteResultListener(this);
	
	boolean						firstLoad = true;
	
	// Handler
	Handler						handler;
	// 切换动画分页器及其文字
	ViewFlipper		numPlusFlipper;
	TextView 		numPlusText1;
	TextView 		numPlusText2;
	
	
	/**
	 * Asks routeSearch for a driving route from (lat1, lng1) to (lat2, lng2). The result is
	 * delivered to routeListener rather than returned, and the listener is attached again on every
	 * call. routeSearch must already exist, which onCreateView ensures before any other work
	 * starts.
	 */
	final void drivingRoute(double lat1, double lng1, double lat2, double lng2) {
		// 设置驾车路线规则监听器
		routeSearch.setOnGetRoutePlanResultListener(routeListener);
		// 规划路线的起点和终点
		LatLng startPointLocation = new LatLng(lat1, lng1);
		LatLng endPointLocation = new LatLng(lat2, lng2);
		PlanNode startPointNode = PlanNode.withLocation(startPointLocation);
		PlanNode endPointNode = PlanNode.withLocation(endPointLocation);
		// 驾车线路参数定义
		DrivingRoutePlanOption drivingRouteOption = new DrivingRoutePlanOption().from(startPointNode).to(endPointNode);
		// 驾车线路查询
		routeSearch.drivingSearch(drivingRouteOption);
	}
	/**
	 * 切换显示页面
	 * */
	final void switchPage(int count) {
		// Animations are set again before every switch; the switch itself runs on a new thread
		// with the target count.
		numPlusFlipper.setInAnimation(getActivity(), R.anim.slide_in_top);
		numPlusFlipper.setOutAnimation(getActivity(), R.anim.slide_out_bottom);
		new Thread(new ProgressTickRunnable(this, count)).start();
	}
	
	/**
	 * 初始化ActionBar
	 * */
	private void initActionBar() {
		// The view is inflated without a parent and set as the custom view at full width and
		// height. Unlike the activities in this package, this method does not change the action
		// bar display flags.
		View view = getActivity().getLayoutInflater().inflate(R.layout.actionbar_servicepoint, null);
		ActionBar.LayoutParams lp = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT,
				Gravity.LEFT);
		getSherlockActivity().getSupportActionBar().setCustomView(view, lp);
		applyButton = (Button) view.findViewById(R.id.actionbar_servicepoint_applyBtn);
		applyButton.setOnClickListener(new ServicePointShowClickListener(this));
	}
	
	/**
	 * 开始实时定位
	 * */
	private void startLocation() {
		// Any earlier client is stopped before being replaced, so a second onCreateView does not
		// leave two clients delivering fixes to the same listener.
		if (locationClient != null)
			locationClient.stop();
		// Uses the application context, so the client does not hold on to the hosting activity.
		locationClient = new LocationClient(getActivity().getApplicationContext()); // 声明LocationClient类
		locationClient.registerLocationListener(locationListener); // 注册监听函数
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 设置定位模式
		option.setCoorType("bd09ll");	// 返回的定位结果是百度经纬度，默认值gcj02
		option.setScanSpan(10000);	// 设置发起定位请求的间隔时间为10000ms
		option.setIsNeedAddress(true);	// 返回的定位结果包含地址信息
		option.setNeedDeviceDirect(true);	// 返回的定位结果包含手机机头的方向
		locationClient.setLocOption(option);
		locationClient.start();
		// After start(), requestLocation asks for a fix right away instead of waiting for the
		// first 10-second scan.
		if (locationClient != null && locationClient.isStarted()) {
			locationClient.requestLocation();
		} else {
			Log.e("LocSDK3", "locClient is null or not started");
			Log.e("LocSDK3", "" + locationClient.isStarted());
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// 初始化百度地图SDK
		SDKInitializer.initialize(getActivity().getApplicationContext());
			
		// 获取用户参数
		userPrefs = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
		
		// 初始化ActionBar
		initActionBar();
		
		// 获取该View布局
		View view = inflater.inflate(R.layout.service_point_list_fragment, container, false);
		// 获取List控件
		servicePointList = (LinearListView) view.findViewById(R.id.service_point_list_fragment_list);
		
		// 获取底部申明框
		bottomText = (TextView) view.findViewById(R.id.new_first_sort_bottom_text);
		// 给底部申明框添加下划线与颜色
		SpannableStringBuilder ssb = new SpannableStringBuilder(bottomText.getText());
		// 颜色
		ForegroundColorSpan fcsb = new ForegroundColorSpan(0xFF1770B2);
		// Both spans run from 0 to the full length of the layout's text. So the opaque colour
		// 0xFF1770B2 and the underline cover every character of it.
		ssb.setSpan(fcsb, 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// 下划线
		UnderlineSpan usb = new UnderlineSpan();
		ssb.setSpan(usb, 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		bottomText.setText(ssb);
		// 设置点击跳转申请页面监听事件
		bottomText.setOnClickListener(new ServicePointApplyClickListener(this));
		
		// 分页器
		numPlusFlipper =(ViewFlipper)view.findViewById(R.id.confirm_delivery_one_numplus_viewflipper);
		numPlusText1 = (TextView)view.findViewById(R.id.confirm_delivery_one_numplus_textview1);
		numPlusText2 = (TextView)view.findViewById(R.id.confirm_delivery_one_numplus_textview2);
		
		// 驾车方案初始化
		if (routeSearch != null)
			routeSearch.destroy();
		// A new search is made for each view creation, and the old one is destroyed first, because
		// the fragment instance and this field can outlive its view. The search and the handler
		// are created before location and the load thread start, so both exist before any
		// asynchronous work begins.
		routeSearch = RoutePlanSearch.newInstance();
		
		// handler初始化，处理UI更新
		handler = new ServicePointMessageHandler(this);
		
		// 开启百度实时定位的功能模块
		startLocation();
		
		// 开启服务点数据线程
		new Thread(new ServicePointLoadRunnable(this)).start();
		// 显示全屏cover信息
		LoadingCover.showLoadingCover(getActivity(), R.id.cover, null, null);
		return view;
	}
	@Override
	public void onDestroy() {
		// Location and route search are released only here, not when the view is destroyed. That
		// is why onCreateView tears down earlier instances itself.
		super.onDestroy();
		// 停止定位
		if(locationClient != null) 
			locationClient.stop();
		if (routeSearch != null)
			routeSearch.destroy();
	}
	@Override
	public void onResume() {
		super.onResume();
	}
}
