/*
 * Shows one service point on a Baidu map with its name, phone and address. All of these, plus its
 * coordinates, come from the launching Intent's extras. onCreate initialises the SDK before
 * setting the layout and builds the MapView in code inside mapContainer. It then sets up the map
 * and zoom controls, places an info window and a dot at the point, and centres there at zoom 15.
 * The activity listens to map status changes to keep the vertical zoom seek bar in step, while
 * separate listener classes for the zoom buttons and seek bar drive the map through the
 * package-private baiduMap and zoomSeekBar.
 */
package com.j1j2.priverix.servicepoint;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMap.OnMapStatusChangeListener;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.DotOptions;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.j1j2.priverix.R;
import com.telneza.utils.CommonUtils;
import com.j1j2.utils.widget.VerticalSeekBar;
import com.j1j2.utils.widget.swipeback.SwipeBackActivity;
import com.j1j2.utils.widget.swipeback.SwipeBackLayout;

public class ServicePointMapActivity extends SwipeBackActivity implements OnMapStatusChangeListener {
	
	private SwipeBackLayout swipeLayout;
	
	// 标题
	private TextView 	titleView;
	// 返回键
	private TextView	backButton;
	
	private RelativeLayout 	mapContainer;
	private TextView 		nameView;
	private TextView 		phoneView;
	private TextView 		addressView;
	// 放大键
	private ImageView				zoomAddButton;
	// 缩放进度条
	VerticalSeekBar					zoomSeekBar;
	// 缩小键
	private ImageView				zoomMinusButton;
	
	private MapView 		mapView = null;
	BaiduMap 				baiduMap = null;
	// 百度地图配置
	private BaiduMapOptions mapOptions = null;
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 百度地图SDK初始化
		SDKInitializer.initialize(getApplicationContext());
		
		// The SDK is initialised before the layout is set and before any MapView is created.
		setContentView(R.layout.servicepoint_map_activity);
		// 获取控件
		mapContainer = (RelativeLayout) this.findViewById(R.id.mapView_layout);
		nameView = (TextView)this.findViewById(R.id.confirm_delivery_way_one_servicePoint_name);
		phoneView = (TextView)this.findViewById(R.id.confirm_delivery_way_one_servicePoint_phone);
		addressView = (TextView)this.findViewById(R.id.confirm_delivery_way_one_servicePoint_address);
		
		
		// A missing name extra gives null, which setText shows as empty. The phone and address
		// lines below concatenate it instead, so they would show the label followed by the word
		// null.
		nameView.setText(getIntent().getStringExtra("servicepointname"));
		phoneView.setText("电话："+getIntent().getStringExtra("servicepointphone"));
		addressView.setText("地址："+getIntent().getStringExtra("servicepointaddress"));
		
		// 显示底图
		initMapView();
		// initMapView must run first because it creates mapView. initMap then needs baiduMap, and
		// showServicePointInfo needs both.
		baiduMap = mapView.getMap();
		initMap();
		
		// 显示网点信息模块
		LatLng servicePointLocation = new LatLng(getIntent().getDoubleExtra("servicepointlat", 0),
				getIntent().getDoubleExtra("servicepointlng", 0));
		// Missing latitude and longitude extras default to 0, which yields LatLng(0, 0).
		showServicePointInfo(servicePointLocation);
		
		// 地图视角设定为网点位置
		MapStatus.Builder builder = new MapStatus.Builder();
		builder.target(servicePointLocation);
		// This second status update replaces initMap's zoom 12 with 15 and centres the camera on
		// the service point.
		builder.zoom(15.0f);  //地图缩放15级
		MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(builder.build()); 
		baiduMap.setMapStatus(mMapStatusUpdate); 
		
		// 向左滑动退出
		swipeLayout = this.getSwipeBackLayout();
		swipeLayout.setScrimColor(0x99999999);
		swipeLayout.setEdgeSize(200);
		// Only a swipe from the left edge, within the 200 edge size set above, closes the screen.
		// The scrim colour is ARGB with alpha 0x99.
		swipeLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
		// 自定义ActionBar
		View view = getLayoutInflater().inflate(R.layout.actionbar_common, null);
		ActionBar.LayoutParams lp = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT,
				Gravity.LEFT);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setCustomView(view, lp);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);
		// 设置标题
		titleView = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.actionbar_common_title);
		titleView.setText("服务点位置");
		// 设置返回按钮
		backButton = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.actionbar_common_backBtn);
		// The back button's listener receives this activity, so it can call closeScreen.
		backButton.setOnClickListener(new ServicePointMapBackClickListener(this));
	}

	/**
	 * 初始化百度地图模块
	 * */
	public void initMap() {
		// 设置地图类型
		baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
		// The listener is attached before initMap's own status update and before initZoomControls
		// finds the seek bar. That ordering is why onMapStatusChange checks zoomSeekBar for null.
		baiduMap.setMyLocationEnabled(true);
		// 设置地图状态改变监听器
		baiduMap.setOnMapStatusChangeListener(this);
		// 以最初始化为缩放等级为12
		MapStatus.Builder builder = new MapStatus.Builder();
		builder.zoom(12.0f);
		MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(builder.build());
		baiduMap.setMapStatus(mMapStatusUpdate);
		// initZoomControls reads the map's current zoom to set the bar's starting progress, so it
		// runs after the zoom-12 update.
		initZoomControls();
	}
	
	/**
	 * 显示网点信息模块
	 * */
	public void showServicePointInfo(LatLng location) {
		// 创建InfoWindow展示的view,填充布局并给textview的内容设置服务点的名字
		View infoView = LayoutInflater.from(this).inflate(R.layout.servicepoint_map_infowindow, null);
		TextView infoTV = (TextView) infoView.findViewById(R.id.servicepoint_map_name);
		infoTV.setText(getIntent().getStringExtra("servicepointname"));
		// 设置导航按钮点击监听器
		Button navigateBtn = (Button)infoView.findViewById(R.id.servicepoint_map_btn);
		// The navigate button's listener receives this activity, giving it access to the
		// activity's package-private state.
		navigateBtn.setOnClickListener(new ServicePointNavigationClickListener(this));
		// 创建InfoWindow
		InfoWindow infoWindow = new InfoWindow(infoView, location, 0);
		// 显示InfoWindow
		baiduMap.showInfoWindow(infoWindow);
		//构建圆点
        DotOptions ooCircle = new DotOptions().color(0xFFFF9900).center(location).radius(15);
        // The dot is a separate overlay drawn at the same point as the info window, with opaque
        // colour 0xFFFF9900 and radius 15. Each call to this method adds another dot, because
        // nothing removes earlier overlays.
        baiduMap.addOverlay(ooCircle);
	}
	
	/**
	 * 初始化地图MapView，使用mapContainer容器显示地图画面
	 * */
	public void initMapView() {
		// 创建MapView时的配置
		mapOptions = new BaiduMapOptions();
		// 关闭缩放按钮
		mapOptions.zoomControlsEnabled(false);
		// 关闭指南针图标
		mapOptions.compassEnabled(false);
		// 禁用俯视手势
		mapOptions.overlookingGesturesEnabled(false);
		// 创建地图画面
		mapView  = new MapView(this, mapOptions); 
		// 向容器添加该地图画面
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// Layout margins are in pixels, so the map is inset 5 px on every side of the container.
		lp.setMargins(5, 5, 5, 5);
		// Index 0 makes the map the first child of the container, so any later children of the
		// container draw on top of it.
		this.mapContainer.addView(mapView, 0, lp);
	}
	
	
	// 初始化缩放按钮
	private void initZoomControls() {
		// 获取控件
		zoomAddButton = (ImageView)this.findViewById(R.id.mapZoomAdd);
		// These views come from the activity layout, not from mapView. Their listeners receive
		// this activity and use baiduMap and zoomSeekBar from it.
		zoomSeekBar = (VerticalSeekBar)this.findViewById(R.id.mapZoomSeekBar);
		zoomMinusButton = (ImageView)this.findViewById(R.id.mapZoomMinus);
		
		// 设置初始进度
		zoomSeekBar.setProgress(CommonUtils.scaleToProgress(baiduMap.getMapStatus().zoom));
		// 设置按钮监听器
		zoomAddButton.setOnClickListener(new ServicePointMapZoomInClickListener(this));
		zoomMinusButton.setOnClickListener(new ServicePointMapZoomOutClickListener(this));
		// The seek bar's listener is a separate class, while map-to-bar updates run through
		// onMapStatusChange. The two together keep the bar and the map zoom in step in both
		// directions.
		zoomSeekBar.setOnSeekBarChangeListener(new ServicePointZoomSeekBarListener(this));
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// 关闭定位图层
		baiduMap.setMyLocationEnabled(false);
		// 释放资源
		mapView.onDestroy();
		// mapView is cleared after release, so nothing may use it after onDestroy.
		mapView = null;
	}
	@Override
	public void onPause() {
		super.onPause();
		// 暂停地图
		mapView.onPause();
	}
	@Override
	public void onResume() {
		super.onResume();
		// 恢复地图
		mapView.onResume();
	}
	/**
	 * Runs while the map status changes, including changes made by the zoom buttons and the seek
	 * bar. CommonUtils.scaleToProgress converts the zoom level to the bar's progress.
	 */
	@Override
	public void onMapStatusChange(MapStatus mapStatus) {
		// 地图缩放时，更新seekBar的进度
		if(zoomSeekBar != null)
			zoomSeekBar.setProgress(CommonUtils.scaleToProgress(mapStatus.zoom));
	}
	@Override
	public void onMapStatusChangeFinish(MapStatus mapStatus) {
	}
	@Override
	public void onMapStatusChangeStart(MapStatus mapStatus) {
	}

	/**
	 * Finishes the activity. It is package-private so the back-button listener in this package can
	 * call it.
	 */
	void closeScreen() {
		finish();
	}
}
