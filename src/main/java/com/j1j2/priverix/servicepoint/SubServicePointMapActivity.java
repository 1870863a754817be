/*
 * Shows a fixed service point on a Baidu map and tracks the user's position. onCreate sets the
 * layout, initialises the SDK, and sets up swipe-back and a custom action bar. It then takes the
 * MapView from the layout, shows an info window with hard-coded text at a hard-coded coordinate,
 * and starts location updates every 2 seconds. Fixes go to SubServicePointLocationListener, which
 * receives this activity and can reach the package-private baiduMap, currentLat, currentLng and
 * firstLocate. Lifecycle callbacks stop location and pass pause, resume and destroy on to the
 * MapView.
 */
package com.j1j2.priverix.servicepoint;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.j1j2.priverix.R;
import com.j1j2.utils.widget.swipeback.SwipeBackActivity;
import com.j1j2.utils.widget.swipeback.SwipeBackLayout;

public class SubServicePointMapActivity extends SwipeBackActivity {
	
	// 侧边栏滑动退出模块
	private SwipeBackLayout swipeLayout;
	// 标题
	private TextView 	titleView;
	// 返回键
	private TextView	backButton;
	
	// 定位图层模式
	private MyLocationConfiguration.LocationMode		locationMode;
	// 地图画面
	private MapView 			mapView = null;
	// 百度地图
	BaiduMap 					baiduMap = null;
	/**
	 * currentLat, currentLng and firstLocate are package-private so the location listener in this
	 * package can reach them. This class only declares them.
	 */
	double						currentLat;
	double						currentLng;
	
	// 是否首次定位
	boolean						firstLocate = true;
	
	// 实时定位模块API管理器
	public LocationClient 		locationClient = null;
	// 实时定位监听器
	public BDLocationListener 	locationListener = new SubServicePointLocationListener(this);
	
	/**
	 * 开始实时定位
	 * */
	private void startLocation() {
		// startLocation is called only from onCreate, so each activity instance creates one client
		// and onDestroy can stop it without a null check.
		locationClient = new LocationClient(getApplicationContext()); // 声明LocationClient类
		locationClient.registerLocationListener(locationListener); // 注册监听函数
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
		option.setCoorType("bd09ll");	// 返回的定位结果是百度经纬度，默认值gcj02
		option.setScanSpan(2000);	// 设置发起定位请求的间隔时间为2000ms
		option.setIsNeedAddress(true);	// 返回的定位结果包含地址信息
		option.setNeedDeviceDirect(true);	// 返回的定位结果包含手机机头的方向
		locationClient.setLocOption(option);
		locationClient.start();
		// After start(), requestLocation asks for a fix right away instead of waiting for the
		// first 2-second scan.
		if (locationClient != null && locationClient.isStarted()) {
			locationClient.requestLocation();
		} else {
			Log.e("LocSDK3", "locClient is null or not started");
			Log.e("LocSDK3", "" + locationClient.isStarted());
		}
	}
	
	/**
	 * 显示服务点位置
	 * */
	public void showServicePointInfo() {
		// 设置地图类型
		baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
		// The my-location layer is enabled here so position fixes can be drawn on the map.
		// onDestroy turns it off again.
		baiduMap.setMyLocationEnabled(true);
		
		// 初始缩放等级为12
		MapStatus.Builder builder = new MapStatus.Builder();
		// This status update sets only zoom 12 and no target, so it does not move the camera to
		// the service point.
		builder.zoom(12.0f);
		MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(builder.build());
		baiduMap.setMapStatus(mMapStatusUpdate);
		// 创建InfoWindow展示的view，显示服务点信息
		Button button = new Button(this);
		button.setBackgroundResource(R.drawable.popup_bg);
		button.setTextColor(Color.BLACK);
		button.setPadding(5, 5, 5, 5);
		button.setGravity(Gravity.LEFT);
		button.setTextSize(14);
		// The text and the coordinate below are fixed rather than read from the Intent, so every
		// launch shows the same point.
		button.setText("服务点名称：示例社区服务点\n服务点编号：073608\n地址：示例市示例区示例路1号\n客服电话：400-000-0000");
		
		// The info window is anchored at this coordinate with a y offset of 0.
		LatLng location = new LatLng(28.255209,113.117742);
		// 创建InfoWindow
		InfoWindow infoWindow = new InfoWindow(button, location, 0);
		// 显示InfoWindow
		baiduMap.showInfoWindow(infoWindow);
	}
	
	/**
	 * 添加覆盖物
	 * */
	public void addMarker(double lat, double lng, BitmapDescriptor descriptor, String title) {
		// Adds one marker per call. Nothing here removes earlier markers, so repeated calls for
		// the same point stack markers on top of each other.
		LatLng point = new LatLng(lat, lng);
		MarkerOptions mOverlayOptions = new MarkerOptions()
													.position(point)
													.icon(descriptor)
													.title(title);
		baiduMap.addOverlay(mOverlayOptions);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.service_point_map_fragment);
		// 百度地图SDK初始化
		SDKInitializer.initialize(getApplicationContext());
		
		// 向左滑动退出
		swipeLayout = this.getSwipeBackLayout();
		swipeLayout.setScrimColor(0x99999999);
		swipeLayout.setEdgeSize(200);
		swipeLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
		// 自定义ActionBar
		View view = getLayoutInflater().inflate(R.layout.actionbar_common, null);
		ActionBar.LayoutParams lp = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT,
				Gravity.LEFT);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setCustomView(view, lp);
		actionBar.setDisplayShowHomeEnabled(false);
		// setDisplayOptions replaces every display flag with DISPLAY_SHOW_CUSTOM, leaving only the
		// custom title view and back button visible.
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);
		// 设置标题
		titleView = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.actionbar_common_title);
		titleView.setText("示例社区服务点");
		// 设置返回按钮
		backButton = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.actionbar_common_backBtn);
		backButton.setOnClickListener(new SubServicePointMapBackClickListener(this));
		
		// 获取地图画面，地图管理器
		mapView  =  (MapView)findViewById(R.id.service_point_map_fragment_bmapsView);
		// The MapView comes from the layout, not from code. baiduMap must be set before
		// showServicePointInfo draws on it and before startLocation hands this activity to the
		// location listener.
		baiduMap = mapView.getMap();
		// 设置定位图层模式
		locationMode = MyLocationConfiguration.LocationMode.NORMAL;
		// 显示服务点位置
		showServicePointInfo();
		
		// 开启实时定位模块，准备获取用户坐标
		startLocation();
	}
	@Override
	protected void onDestroy() {
		// locationClient.stop() relies on onCreate having run startLocation, which always assigns
		// the client. The map is released afterwards and mapView is cleared.
		super.onDestroy();
		// 停止定位
		locationClient.stop();
		// 关闭定位图层
		baiduMap.setMyLocationEnabled(false);
		// 释放资源
		mapView.onDestroy();
		mapView = null;
	}
	@Override
	protected void onPause() {
		// The MapView's own pause and resume follow the activity's pause and resume.
		super.onPause();
		// 暂停地图
		mapView.onPause();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// 恢复地图
		mapView.onResume();
	}

	/**
	 * Finishes the activity. It is package-private so the back-button listener in this package can
	 * call it.
	 */
	void closeScreen() {
		finish();
	}
}
