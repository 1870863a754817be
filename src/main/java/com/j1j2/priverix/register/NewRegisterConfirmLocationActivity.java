package com.j1j2.priverix.register;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMap.OnMapDoubleClickListener;
import com.baidu.mapapi.map.BaiduMap.OnMapStatusChangeListener;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.j1j2.priverix.R;
import com.j1j2.utils.widget.VerticalSeekBar;
import com.j1j2.utils.widget.swipeback.SwipeBackActivity;
import com.j1j2.utils.widget.swipeback.SwipeBackLayout;

/**
 * Screen for confirming the shop location on a Baidu map. It handles double-tap zoom and map moves
 * itself, keeping the marker, the coordinate text and the zoom seek bar in step with the map.
 */
public class NewRegisterConfirmLocationActivity extends SwipeBackActivity implements OnMapDoubleClickListener,OnMapStatusChangeListener{
	private TextView addressView,coordinateView;
	private RelativeLayout mapLayout;
	private MapView mapView = null;
	//地图对象
	BaiduMap baiduMap = null;
	private BaiduMapOptions mapOptions = null;
	//定位客户端
	LocationClient locationClient = null;
	//定位监听类。
	private BDLocationListener locationListener = new ConfirmLocationReceiveListener(this);
	private ListView poiList;
	private Button confirmBtn;
	private MyLocationConfiguration.LocationMode locationMode;
	//行政区域搜索
	private PoiSearch poiSearch;
	//收索后的结果
	PoiResult poiResult;
	//行政区域搜索监听类
	OnGetPoiSearchResultListener poiSearchListener = new ConfirmLocationPoiResultListener(this);
	//是否再定位
	boolean locating = false;
	private ImageView zoomAddView,zoomMinusView;
	//缩放控制条
	VerticalSeekBar zoomSeekBar;
	//箭头图标
	BitmapDescriptor locationIcon;
	//地图标注
	Marker marker;

	//上一个纬度
	double lastLatitude = 0;
	//上一个经度
	double lastLongitude = 0;
	//维度
	private double latitude = 0;
	//经度
	private double longitude = 0;
	private SwipeBackLayout swipeBackLayout;
	private TextView titleView;
	private TextView backBtn;
	private Button addBtn;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//初始化百度服务
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.new_register_confirm_location_activity);
		//地地址
		addressView = (TextView) findViewById(R.id.new_register_confirm_location_address);
		// 坐标
		coordinateView = (TextView) findViewById(R.id.new_register_confirm_location_coordinate);
		//地图对象
		mapLayout = (RelativeLayout) findViewById(R.id.new_register_confirm_location_map_layout);
		//poi列表
		poiList = (ListView) findViewById(R.id.new_register_confirm_location_list);
		//确认按钮
		confirmBtn = (Button) findViewById(R.id.new_register_confirm_location_confirmBtn);
		addressView.setText(getIntent().getStringExtra("address"));
		//加载地图
		createMapView();
		//设置定位类型
		locationMode = MyLocationConfiguration.LocationMode.NORMAL;
		//获得地图对象。
		baiduMap = mapView.getMap();
		//生成实例
		poiSearch = PoiSearch.newInstance();
		//设置行政区域搜索监听
		poiSearch.setOnGetPoiSearchResultListener(poiSearchListener);
		// Needs baiduMap, which exists only after createMapView() and getMap() above. It also sets
		// the listeners that drive the marker.
		initMap();
		//开启定位
		startLocation();
		//初始化swipeBackLayout
		swipeBackLayout = getSwipeBackLayout();
		int colorValue = -1717986919;
		swipeBackLayout.setScrimColor(colorValue);
		swipeBackLayout.setEdgeSize(200);
		swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
		//初始化顶部控制条
		View actionbar = getLayoutInflater().inflate(R.layout.actionbar_address_manager,
				null);
		ActionBar.LayoutParams layout = new ActionBar.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, Gravity.LEFT);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setCustomView(actionbar, layout);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);
		//初始化标题、返回按钮和保存按钮
		titleView = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.address_manager_title);
		titleView.setText("地址定位");
		backBtn = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.address_manager_backBtn);
		backBtn.setOnClickListener(new ConfirmLocationBackClickListener(this));
		addBtn = (Button) getSupportActionBar().getCustomView().findViewById(R.id.address_manager_addBtn);
		addBtn.setText("保存");
		addBtn.setOnClickListener(new ConfirmLocationSaveClickListener(this));
		// POI search within 长沙, using the address passed in as the keyword. Results arrive
		// asynchronously in poiSearchListener.
		poiSearch.searchInCity((new PoiCitySearchOption())
				.city("长沙")
				.keyword(getIntent().getStringExtra("address")));
		//确认按钮监听
		confirmBtn.setOnClickListener(new ConfirmLocationDoneClickListener(this));
	}
	/**
	 * 创建一个地图对象并加入地图布局
	 */
	public void createMapView() {
		mapOptions = new BaiduMapOptions();
		//设置左下角不显示缩放按钮
		mapOptions.zoomControlsEnabled(false);
		mapOptions.compassEnabled(false);
		// The map view is built in code so the options apply. It is inserted at index 0, so the
		// other children of mapLayout, such as the zoom controls, draw on top of it.
		mapView =  new MapView(NewRegisterConfirmLocationActivity.this,mapOptions);
		RelativeLayout.LayoutParams relPara=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
		// Margins are in pixels, not dp.
		relPara.setMargins(5,5,5,5);
		mapLayout.addView(mapView, 0, relPara);
	}
	//初始化地图
	public void initMap() {
		// 设置地图为普通地图
		baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
		// 开启定位图层
		baiduMap.setMyLocationEnabled(true);
		// 设置地图显示的样式                                   
		MapStatus.Builder builder = new MapStatus.Builder();
		// 设置地图的缩放等级
		builder.zoom(12.0f);
		// 把地图设置成builder中的状态		
		MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(builder.build());
		baiduMap.setMapStatus(mapStatusUpdate);
		//设置地图状态改变监听
		baiduMap.setOnMapStatusChangeListener(this);
		//设置地图双击事件
		baiduMap.setOnMapDoubleClickListener(this);
		//初始化地图缩放控制条
		initZoomControls();
	}
	//开启定位事件
	private void startLocation() {
		// Scan span 2000 ms makes the client deliver a fix every two seconds until stop() in
		// onDestroy, not just once. Coordinates come in bd09ll, the map's own system.
		LocationClientOption option = new LocationClientOption();
		//创建定位服务对象
		locationClient = new LocationClient(getApplicationContext());
		//注册监听事件
		locationClient.registerLocationListener(locationListener);
		// 定位模式：高精度定位模式
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		//设置坐标系
		option.setCoorType("bd09ll");
		//扫描时间间隔
		option.setScanSpan(2000);
		//返回文字信息地址
		option.setIsNeedAddress(true);
		//设置定位使用辅助手机方向
		option.setNeedDeviceDirect(true);
		//为定位服务设置option.
		locationClient.setLocOption(option);
		//开启定位
		locationClient.start();
		//申请发起定位请求
		if (locationClient != null && locationClient.isStarted()) {
			// A request is only issued once the client reports it has started.
			locationClient.requestLocation();
		} else {
			Log.e("LocSDK3", "locClient is null or not started");
			Log.e("LocSDK3", "" + locationClient.isStarted());
		}
	}
	//添加标注
	public void addMarker(LatLng point){
		// clear() removes every overlay, so only the newest marker is left on the map.
		baiduMap.clear();
		// 构建Marker图标
		locationIcon = BitmapDescriptorFactory.fromResource(R.drawable.my_location_img);
		// 构建MarkerOption，用于在地图上添加Marker
		MarkerOptions options = new MarkerOptions()
		    .position(point)
		    .icon(locationIcon);
		// 在地图上添加Marker，并显示
		 marker = (Marker) baiduMap.addOverlay(options);
		
	}
	//初始化缩放控制条
	private void initZoomControls() {
		zoomAddView = (ImageView) findViewById(R.id.mapZoomAdd);
		zoomSeekBar = (VerticalSeekBar) findViewById(R.id.mapZoomSeekBar);
		zoomMinusView = (ImageView) findViewById(R.id.mapZoomMinus);
		// Reads the zoom set in initMap (12), so this must run after setMapStatus there.
		zoomSeekBar.setProgress(com.telneza.utils.CommonUtils.scaleToProgress(baiduMap.getMapStatus().zoom));
		//放大按钮监听
		zoomAddView.setOnClickListener(new MapZoomInClickListener(this));
		//缩小按钮监听
		zoomMinusView.setOnClickListener(new MapZoomOutClickListener(this));
		//缩放控制条改变监听（操控百度地图）
		zoomSeekBar.setOnSeekBarChangeListener(new MapZoomSeekBarListener(this));
	}
	
	/**
	 * 移动地图到给定坐标点
	 * @param moveTo 坐标点
	 */
	final void moveMapTo(LatLng moveTo) {
		// Coordinates are shown as (longitude,latitude).
		coordinateView.setText("("+moveTo.longitude+","+moveTo.latitude+")");		
		MapStatus.Builder builder = new MapStatus.Builder();
		builder.target(moveTo);
		// Zoom is always reset to 15, whatever the current level.
		builder.zoom(15);
		MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(builder.build());
		baiduMap.setMapStatus(update);
	}
	
	@Override
	public void onDestroy() {
		// Teardown assumes startLocation() and createMapView() ran in onCreate. mapView is nulled
		// afterwards, so nothing may use it once destroyed.
		super.onDestroy();
		//退出时销毁定位
		locationClient.stop();			
		poiSearch.destroy();
		//在activity执行onDestroy时必须调用mapView.onDestroy()
		mapView.onDestroy();
		mapView=null;
		// The icon is only non-null after addMarker() has run at least once.
		if(locationIcon!=null)	
			locationIcon.recycle();
	}
	@Override
	public void onMapDoubleClick(LatLng point) {
		//判断当前地图的缩放等级，小于当前引擎的最大缩放等级之后，才允许地图再放大。
		if(baiduMap.getMapStatus().zoom < baiduMap.getMaxZoomLevel()) {
			//设置地图的中心点位置坐标
			LatLng moveTo = marker != null ? new LatLng(latitude,longitude) : baiduMap.getMapStatus().target;
			MapStatus.Builder builder1 = new MapStatus.Builder();
			builder1.target(moveTo);
			// 把地图设置的级别放大2级
			builder1.zoom(baiduMap.getMapStatus().zoom + 2);
					
			MapStatusUpdate mapStatusUpdate1 = MapStatusUpdateFactory.newMapStatus(builder1.build());
			baiduMap.setMapStatus(mapStatusUpdate1);
		}
	}
	@Override
	public void onMapStatusChange(MapStatus mapStatus) {
		// The seek bar follows every zoom change, including those made by the seek bar and the
		// zoom buttons.
		zoomSeekBar.setProgress(com.telneza.utils.CommonUtils.
				scaleToProgress(mapStatus.zoom));
		// The marker tracks the map centre only after a first marker exists. From then on, every
		// move redraws it at the centre and stores that point as the chosen location.
		if (marker != null) {
			addMarker(mapStatus.target);
			latitude = mapStatus.target.latitude;
			longitude = mapStatus.target.longitude;
			coordinateView.setText("("+mapStatus.target.longitude+","+mapStatus.target.latitude+")");
		}
	}
	@Override
	public void onMapStatusChangeFinish(MapStatus mapStatus) {
		
	}
	@Override
	public void onMapStatusChangeStart(MapStatus mapStatus) {
		
	}
	@Override
	public void onPause() {
		super.onPause();
		//在activity执行onPause是执行mapview.onPause()
		mapView.onPause();
	}
	@Override
	public void onResume() {
		super.onResume();
		//在activity执行onResume是便利mapview.onResume()
		mapView.onResume();
	}

}
