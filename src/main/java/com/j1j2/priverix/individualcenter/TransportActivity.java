/*
 * Shows delivery details for one order: it reads the order id, the submit time and two coordinate
 * pairs from the launching intent, fills the header texts, and draws both points on a Baidu map
 * centred on the first pair. It uses the same swipe-back and custom action bar setup as the other
 * individual-center screens. The MapView's pause, resume and destroy follow the activity's
 * lifecycle, and the GeoCoder created in onCreate is released in onDestroy.
 */
package com.j1j2.priverix.individualcenter;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.j1j2.priverix.R;
import com.j1j2.utils.widget.swipeback.SwipeBackActivity;
import com.j1j2.utils.widget.swipeback.SwipeBackLayout;

public class TransportActivity extends SwipeBackActivity {

	private TextView titleView;// 标题
	private TextView backButton;// 返回按钮
	private SwipeBackLayout swipeBackLayout;// 左右滑动返回

	private String orderSubmitTime;// 提交订单时间
	private String orderId;// 订单号
	private TextView orderIdView;// 订单号
	private TextView orderStateView;// 订单状态
	private TextView printTimeView;// 打印时间
	private TextView transportTimeView;// 运送时间
	private TextView orderTimeView;// 时间
	GeoCoder geoCoder;// 地理编码
	private OnGetGeoCoderResultListener geoCodeListener;// 地理编码监听器
	/**
	 * Stays null until onCreate finds it; the lifecycle overrides call it without a null check, so
	 * the layout must contain this view.
	 */
	private MapView mapView = null;// 百度地图

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 在使用SDK各组件之前初始化context信息，传入ApplicationContext
		SDKInitializer.initialize(getApplicationContext());

		// Inflating this layout creates the MapView, so the SDK initialization above has to come
		// first.
		setContentView(R.layout.transport_details_activity);
		orderIdView = (TextView) findViewById(R.id.transport_details_activity_order_id);
		orderStateView = (TextView) findViewById(R.id.transport_details_activity_order_state);
		orderTimeView = (TextView) findViewById(R.id.transport_details_activity_orderTime);
		printTimeView = (TextView) findViewById(R.id.transport_details_activity_printTime);
		transportTimeView = (TextView) findViewById(R.id.transport_details_activity_transportTime);
		mapView = (MapView) findViewById(R.id.transport_details_activity_bmapsView);

		// 初始化滑动返回类
		swipeBackLayout = getSwipeBackLayout();
		// Only drags from the left edge dismiss the screen; the scrim color and the edge size of
		// 200 are the same values the other screens here use.
		swipeBackLayout.setScrimColor(0x99999999);
		swipeBackLayout.setEdgeSize(200);
		swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
		// 获取自定义标题栏实例
		View actionBarCustomView = getLayoutInflater().inflate(
				R.layout.actionbar_common, null);
		// The custom bar view is laid out to fill the action bar, anchored left.
		ActionBar.LayoutParams layout = new ActionBar.LayoutParams(
				ActionBar.LayoutParams.FILL_PARENT,
				ActionBar.LayoutParams.FILL_PARENT, Gravity.LEFT);
		final ActionBar actionBar = getSupportActionBar();
		actionBar.setCustomView(actionBarCustomView, layout);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		// setDisplayOptions replaces all display flags with DISPLAY_SHOW_CUSTOM alone, which also
		// clears the home and title flags set just before it.
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);

		// 标题设置
		titleView = (TextView) getSupportActionBar().getCustomView()
				.findViewById(R.id.actionbar_common_title);
		titleView.setText("物流信息");
		// 返回按钮设置
		backButton = (TextView) getSupportActionBar().getCustomView()
				.findViewById(R.id.actionbar_common_backBtn);
		backButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		// 接收传递过来的数据
		Intent intentTransportIndex = this.getIntent();
		// getExtras returns null when the intent carries no extras, so this screen must be started
		// with a bundle; a missing double key reads as 0.0.
		Bundle bundle = intentTransportIndex.getExtras();
		orderSubmitTime = bundle.getString("ordersubmittime");// 提交订单时间
		orderId = bundle.getString("orderid");// 订单号
		// lat and lng place the car marker and centre the map; shopLat and shopLng place the shop
		// marker.
		double gpsLat = bundle.getDouble("lat");
		double gpsLon = bundle.getDouble("lng");
		double deliverLat = bundle.getDouble("shopLat");
		double deliverLon = bundle.getDouble("shopLng");
		orderIdView.setText("订单号：" + orderId);
		orderTimeView.setText(orderSubmitTime);
		Log.e("lat = :", gpsLat + "");
		Log.e("lng = :", gpsLon + "");
		// 地理编码查询地址
		geoCoder = GeoCoder.newInstance();
		// 地理编码监听器
		geoCodeListener = new OnGetGeoCoderResultListener() {

			@Override
			public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
			}

			@Override
			public void onGetGeoCodeResult(GeoCodeResult result) {
			}
		};

		geoCoder.setOnGetGeoCodeResultListener(geoCodeListener);
		showMapMarkers(gpsLat, gpsLon, deliverLat, deliverLon);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// MapView的生命周期与Activity同步，当activity挂起时需调用MapView.onPause()
		mapView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// MapView的生命周期与Activity同步，当activity恢复时需调用MapView.onResume()
		mapView.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// MapView的生命周期与Activity同步，当activity销毁时需调用MapView.onDestroy()
		mapView.onDestroy();
		// 释放地理编码检索实例
		geoCoder.destroy();
	}

	/**
	 * 在地图上添加覆盖物Marker
	 */
	public void showMapMarkers(double _lat, double _lng, double _deliverLat,
			double _deliverLon) {
		// Called from onCreate after mapView is found; it centres the map at zoom 12 on the first
		// pair and adds both markers.
		BaiduMap baiduMap = this.mapView.getMap();
		// 普通地图
		baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
		// 设置中心点
		MapStatus.Builder builder = new MapStatus.Builder();
		// The centre and the car marker share one point, so the car sits in the middle of the view
		// at zoom 12.
		builder.target(new LatLng(_lat, _lng)).zoom(12.0f);
		// 改变地图状态
		baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder
				.build()));

		/*
		 * 第一个示例 创建marker
		 */
		// 百度地图图标
		LatLng carLocation = new LatLng(_lat, _lng);
		BitmapDescriptor carIcon = BitmapDescriptorFactory
				.fromResource(R.drawable.cars);
		MarkerOptions carMarker = new MarkerOptions().position(carLocation)// 设置位置
				.icon(carIcon)// 设置图标样式
				.zIndex(1);// 设置marker所在层级
		/*
		 * 第二个示例 创建marker
		 */
		LatLng shopLocation = new LatLng(_deliverLat, _deliverLon);
		BitmapDescriptor shopIcon = BitmapDescriptorFactory
				.fromResource(R.drawable.shops);
		// With zIndex 2 against the car's 1, the shop marker is drawn above the car marker where
		// the two overlap.
		MarkerOptions shopMarker = new MarkerOptions().position(shopLocation)// 设置位置
				.icon(shopIcon)// 设置图标样式
				.zIndex(2);// 设置marker所在层级
		// 在地图上添加Marker，并显示
		baiduMap.addOverlay(carMarker);
		baiduMap.addOverlay(shopMarker);
		// 覆盖物点击监听
		baiduMap.setOnMarkerClickListener(new OnMarkerClickListener() {

			// 点击覆盖物
			@Override
			public boolean onMarkerClick(Marker maker) {
				return false;
			}
		});
		// 定位我的位置
		baiduMap.setMyLocationEnabled(true);
	}
}
