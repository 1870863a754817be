/*
 * Shows a map where the user picks a self-pickup service point, then draws a driving route to it
 * and shows the distance and drive time. onCreate inflates the views, builds the MapView in code,
 * starts periodic location updates and runs ConfirmDeliveryWayOneLoadTask on a background thread,
 * with ServicePointHandler created first. Markers carry their service-point index as z-index, so
 * onMarkerClick can map a tapped marker back to servicePoints. That click fills the detail views
 * and calls planDrivingRoute, which reuses a cached route or starts an asynchronous driving
 * search. drawRouteOverlay replaces the single visible route overlay, caches the route by index
 * and updates the info text.
 */
package com.priverix.shoppingcart;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.actionbarsherlock.app.ActionBar;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMap.OnMapStatusChangeListener;
import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration.LocationMode;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.j1j2.priverix.R;
import com.telneza.utils.CommonUtils;
import com.telneza.utils.LoadingCover;
import com.telneza.utils.PriceCalculator;
import com.j1j2.utils.adapter.ConfirmDeliveryServicePointWithDistanceAdapter;
import com.j1j2.utils.widget.VerticalSeekBar;
import com.j1j2.utils.widget.swipeback.SwipeBackActivity;
import com.j1j2.utils.widget.swipeback.SwipeBackLayout;
import com.shop.vo.NearbyServicePoint;
import com.shop.vo.ReceiverAddress;
import com.shop.vo.ParsedApiResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfirmDeliveryWayOneActivity extends SwipeBackActivity implements
		OnMapStatusChangeListener, OnMarkerClickListener {
	// 地理位置、地图
	// MapView控件
	/**
	 * MapView是地图主控件
	 */
	private MapView mapView = null;
	/**
	 * Assigned from mapView in onCreate right after initMapView, and null before that; initMap and
	 * initZoomControls read it, so they must run after that assignment.
	 */
	BaiduMap baiduMap = null;
	private BaiduMapOptions mapOptions = null;
	// 定位相关
	LocationClient locationClient = null;
	/**
	 * Built during construction with a reference to this activity; initLocation registers it with
	 * the LocationClient.
	 */
	private BDLocationListener locationListener = new ConfirmDeliveryWayOneLocationListener(
			this);
	/**
	 * Raw map from service-point index (autoboxed Integer) to DrivingRouteLine, written only by
	 * drawRouteOverlay, so picking a point again redraws without a new search.
	 */
	private Map driveRouteMap = new HashMap();// 驾车路线规划(key为路线终点索引)
	/**
	 * Created in onCreate and destroyed in onDestroy; its result listener is set again before each
	 * search.
	 */
	private RoutePlanSearch PlanSearch = null;
	// 用户当前经纬度
	double userLatitude;
	double userLongitude;
	// 首次定位标记
	boolean isFirstLoad = true;
	// 当前的模式
	private LocationMode mCurrentMode;
	/**
	 * The one route overlay on the map; drawRouteOverlay removes it before adding a new one, so at
	 * most one route is visible.
	 */
	private OverlayManager routeOverlay = null;
	RouteLine selectedRoute = null;
	/**
	 * Route duration in seconds divided by 60 with integer division, so 590 s gives 9 minutes.
	 */
	private int durationMinutes = 0;// 车程（分钟）
	List<NearbyServicePoint> servicePoints;// 服务点列表
	double routeDistanceKm = 0;// 两点之间的距离
	// 路线规划是否绘制完毕
	boolean isRouteDrawn = false;
	int lastPlanIndex = 0;
	private OnGetRoutePlanResultListener routeResult = new RoutePlanResultListener(
			this);
	// 移动地图标记
	boolean isFirstLocate = true;
	/**
	 * Every marker addMarker creates, in the order added.
	 */
	private List markerList = new ArrayList();
	/**
	 * -1 until a marker is tapped, then that marker's z-index, which is the selected service-point
	 * index.
	 */
	private int selectedMarkerItem = -1;

	// 页面控件
	LinearLayout noChooseLayout;
	LinearLayout chooseLayout;
	TextView servicePointNameText;
	TextView servicePointPhoneText;
	TextView servicePointAddressText;
	private ImageView attentionImage;
	// popupwindow相关控件
	TextView servicePointText;
	private SharedPreferences userPreferences;
	private RelativeLayout mapContainer;
	TextView mapInfoText;
	private ImageView zoomAddButton;
	VerticalSeekBar zoomSeekBar;
	private ImageView zoomMinusButton;
	ViewFlipper numPlusFlipper;
	TextView numPlusText1;
	TextView numPlusText2;
	PopupWindow popupWindow;
	private View popupView;
	ListView popupList;
	LinearLayout popupCoverLayout;
	private Button nextButton;
	/**
	 * onMarkerClick writes the selected index into it and drawRouteOverlay reads it back, so it
	 * must be set before any marker can be tapped.
	 */
	ConfirmDeliveryServicePointWithDistanceAdapter servicePointAdapter;

	// 导航条相关
	private SwipeBackLayout swipeBackLayout;
	private TextView titleText, backButton;
	ParsedApiResult receiverDetail;
	/**
	 * Both icons are created before the layout is set and recycled in onDestroy; new markers
	 * always start with the unselected icon.
	 */
	BitmapDescriptor selectedMarkerIcon;
	BitmapDescriptor unselectedMarkerIcon;
	/**
	 * Created before the load thread starts, so the background task has a handler to post its
	 * results to.
	 */
	Handler handler;
	String resultJson;

	/**
	 * Needs baiduMap to be ready. The seek bar starts at the progress CommonUtils.scaleToProgress
	 * gives for the current zoom, which is 12 when called from initMap. Each of the three
	 * listeners gets this activity.
	 */
	private void initZoomControls() {
		zoomAddButton = (ImageView) findViewById(R.id.mapZoomAdd);
		zoomSeekBar = (VerticalSeekBar) findViewById(R.id.mapZoomSeekBar);
		zoomMinusButton = (ImageView) findViewById(R.id.mapZoomMinus);

		zoomSeekBar.setProgress(CommonUtils.scaleToProgress(baiduMap
				.getMapStatus().zoom));
		zoomAddButton.setOnClickListener(new ZoomInClickListener(this));
		zoomMinusButton.setOnClickListener(new ZoomOutClickListener(this));
		zoomSeekBar.setOnSeekBarChangeListener(new MapZoomSeekBarListener(this));
	}

	/**
	 * Asks for high-accuracy fixes repeated every 2000 ms, with address and device direction;
	 * results go to locationListener.
	 */
	private void initLocation() {
		locationClient = new LocationClient(getApplicationContext());
		locationClient.registerLocationListener(locationListener);
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		option.setCoorType("bd09ll");
		option.setScanSpan(2000);
		option.setIsNeedAddress(true);
		option.setNeedDeviceDirect(true);
		locationClient.setLocOption(option);
		locationClient.start();
		// An immediate request is made only once the client reports it has started; otherwise the
		// state is just logged.
		if (locationClient != null && locationClient.isStarted()) {
			locationClient.requestLocation();
		} else {
			Log.e("LocSDK3", "locClient is null or not started");
			Log.e("LocSDK3", locationClient.isStarted() + "");
		}
	}

	/**
	 * The zoom is set before initZoomControls runs so the seek bar starts from 12 and not from the
	 * map's default.
	 */
	public void initMap() {
		// 设置显示模式(1:普通，2:卫星,3:空白地图）
		baiduMap.setMapType(1);
		// 1. 开启定位图层
		baiduMap.setMyLocationEnabled(true);
		// 设置缩放级别
		MapStatus mMapStatus = new MapStatus.Builder().zoom(12f).build();
		MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
				.newMapStatus(mMapStatus);
		baiduMap.setMapStatus(mMapStatusUpdate);
		// 2. 初始化ZoomControls
		initZoomControls();
	}

	/**
	 * 添加地图标记
	 * 
	 * @param loc
	 */
	public void addMarker(LatLng loc, int flag) {
		// flag becomes the z-index and is also the service-point index. For example,
		// addMarker(loc, 2) followed by a tap on that marker makes onMarkerClick read
		// servicePoints.get(2).
		MarkerOptions option = new MarkerOptions().position(loc)
				.icon(unselectedMarkerIcon).zIndex(flag);
		Marker marker = (Marker) baiduMap.addOverlay(option);
		markerList.add(marker);
	}

	/**
	 * The map is built in code with zoom buttons, compass and overlook gestures turned off. It is
	 * inserted at child index 0, so the container's other children draw on top of it, and it has a
	 * 5 px margin.
	 */
	public void initMapView() {
		mapOptions = new BaiduMapOptions();
		mapOptions.zoomControlsEnabled(false);
		mapOptions.compassEnabled(false);
		mapOptions.overlookingGesturesEnabled(false);
		mapView = new MapView(this, mapOptions);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		params.setMargins(5, 5, 5, 5);
		mapContainer.addView(mapView, 0, params);
	}

	/**
	 * Reopens ConfirmDeliveryActivity with the receiver address, time index (default 0) and
	 * date-time taken from this activity's own intent, plus deliveryWay 2 and isBack true, then
	 * finishes this screen.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent intent = new Intent(this, ConfirmDeliveryActivity.class);
		intent.putExtra("isBack", true);
		intent.putExtra("deliveryInformation",
				(ReceiverAddress) getIntent().getSerializableExtra(
						"deliveryInformation"));
		intent.putExtra("deliveryTimeIndex",
				getIntent().getIntExtra("deliveryTimeIndex", 0));
		intent.putExtra("deliveryDateTime",
				getIntent().getStringExtra("deliveryDateTime"));
		intent.putExtra("deliveryWay", 2);
		startActivity(intent);
		finish();
	}

	/**
	 * Order matters here: the SDK is initialised first, the map view must exist before getMap, and
	 * baiduMap must be assigned before initMap reads its status.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 在使用SDK各组件之前初始化context信息，传入ApplicationContext
		// 注意该方法要再setContentView方法之前实现
		SDKInitializer.initialize(getApplicationContext());

		// 服务点标记图标
		selectedMarkerIcon = BitmapDescriptorFactory
				.fromResource(R.drawable.confirm_delivery_servicepoint_marker);
		unselectedMarkerIcon = BitmapDescriptorFactory
				.fromResource(R.drawable.confirm_delivery_servicepoint_marker_unchecked);

		setContentView(R.layout.confirm_delivery_way_one_activity);

		// **************************************** 初始化页面控件
		// *************************************
		userPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
		mapContainer = (RelativeLayout) findViewById(R.id.confirm_delivery_way_one_mapView_layout);
		mapInfoText = (TextView) findViewById(R.id.confirm_delivery_way_one_mapView_text);
		servicePointText = (TextView) findViewById(R.id.confirm_delivery_way_one_servicePoint);
		noChooseLayout = (LinearLayout) findViewById(R.id.confirm_delivery_way_one_nochoose);
		chooseLayout = (LinearLayout) findViewById(R.id.confirm_delivery_way_one_choose);
		servicePointNameText = (TextView) findViewById(R.id.confirm_delivery_way_one_servicePoint_name);
		servicePointPhoneText = (TextView) findViewById(R.id.confirm_delivery_way_one_servicePoint_phone);
		servicePointAddressText = (TextView) findViewById(R.id.confirm_delivery_way_one_servicePoint_address);
		attentionImage = (ImageView) findViewById(R.id.confirm_delivery_one_attention);
		numPlusFlipper = (ViewFlipper) findViewById(R.id.confirm_delivery_one_numplus_viewflipper);
		numPlusText1 = (TextView) findViewById(R.id.confirm_delivery_one_numplus_textview1);
		numPlusText2 = (TextView) findViewById(R.id.confirm_delivery_one_numplus_textview2);
		popupView = LayoutInflater.from(this).inflate(
				R.layout.confirm_delivery_way_two_popupwindow, null);
		popupList = (ListView) popupView
				.findViewById(R.id.confirm_delivery_way_one_popupwindow_list);
		// The window is created non-focusable and then made focusable, and its root view takes
		// focus in touch mode, so BackKeyListener receives key events while the popup shows.
		popupWindow = new PopupWindow(popupView, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT, false);
		popupView.setFocusable(true);
		popupView.setFocusableInTouchMode(true);
		popupWindow.setFocusable(true);
		popupView.setOnKeyListener(new BackKeyListener(this));
		popupCoverLayout = (LinearLayout) findViewById(R.id.popupwindow_cover);
		nextButton = (Button) findViewById(R.id.next_Btn);

		// **************************************** 初始化地图 *************************************
		initMapView();
		mCurrentMode = LocationMode.NORMAL;
		baiduMap = mapView.getMap();

		baiduMap.setOnMarkerClickListener(this);
		baiduMap.setOnMapStatusChangeListener(this);

		// **************************************** 初始化路程查询 *************************************
		PlanSearch = RoutePlanSearch.newInstance();
		initMap();
		initLocation();

		// **************************************** 初始化导航条 *************************************

		// 设置当前Activity手势滑动
		swipeBackLayout = getSwipeBackLayout();
		swipeBackLayout.setScrimColor(0x99999999);
		swipeBackLayout.setEdgeSize(200);
		swipeBackLayout
				.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);// 设置哪一边具有处理手势滑动的能力
		// 初始化actionbar使能够自定义
		View v = this.getLayoutInflater().inflate(R.layout.actionbar_common,
				null);
		// request custom action bar layout
		ActionBar.LayoutParams actionbarLayoutParams;
		actionbarLayoutParams = new ActionBar.LayoutParams(
				ActionBar.LayoutParams.MATCH_PARENT,
				ActionBar.LayoutParams.MATCH_PARENT, Gravity.LEFT);
		ActionBar actionBar = this.getSupportActionBar();
		actionBar.setCustomView(v, actionbarLayoutParams);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);

		// 初始化各个控件
		titleText = (TextView) this.getSupportActionBar().getCustomView()
				.findViewById(R.id.actionbar_common_title);
		titleText.setText("服务点自提");
		backButton = (TextView) this.getSupportActionBar().getCustomView()
				.findViewById(R.id.actionbar_common_backBtn);
		backButton.setOnClickListener(new BackClickListener(this));
		attentionImage.setOnClickListener(new FreightComputeClickListener(this));
		servicePointText.setOnClickListener(new ConfirmDeliveryWayOneShowPopupClickListener(this));
		nextButton.setOnClickListener(new NextStepClickListener(this));

		// **************************************** 初始化刷新操作 *************************************
		handler = new ServicePointHandler(this);
		// Service points load off the main thread while the loading cover is shown right away.
		new Thread(new ConfirmDeliveryWayOneLoadTask(this)).start();

		LoadingCover.showLoadingCover(ConfirmDeliveryWayOneActivity.this,
				R.id.cover, null, null);
	}

	/**
	 * Releases, in order, the location client, the route search, the location layer, the map view
	 * and both marker bitmaps.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		// 停止定位
		locationClient.stop();
		PlanSearch.destroy();
		// 关闭定位图层
		baiduMap.setMyLocationEnabled(false);
		// 销毁地图资源
		mapView.onDestroy();
		mapView = null;
		// 施放不再使用的bitmap
		selectedMarkerIcon.recycle();
		unselectedMarkerIcon.recycle();
	}

	// 地图级别发生变化时回调
	@Override
	public void onMapStatusChange(MapStatus status) {
		// 改变zoomSeekBar的级别
		if (zoomSeekBar != null) {
			zoomSeekBar
					.setProgress(CommonUtils.scaleToProgress(status.zoom));
		}
	}

	@Override
	public void onMapStatusChangeStart(MapStatus status) {
	}

	@Override
	public void onMapStatusChangeFinish(MapStatus status) {
	}

	/**
	 * Only markers with a z-index below 7 are treated as service points; others are ignored. The
	 * method always returns true, so the map does not handle the click itself.
	 */
	@Override
	public boolean onMarkerClick(Marker marker) {
		if (marker.getZIndex() < 7) {
			selectedMarkerItem = marker.getZIndex(); // 标记服务点位置
			servicePointAdapter.setServicePointItem(selectedMarkerItem);
			mapInfoText.setVisibility(View.VISIBLE);
			noChooseLayout.setVisibility(View.GONE);
			chooseLayout.setVisibility(View.VISIBLE);
			// Index 0 gets the " (路程最近)" suffix. That is 7 characters, and the spans cover only
			// the last 6, so the leading space keeps normal size and colour.
			if (selectedMarkerItem == 0) {
				servicePointText.setText(((NearbyServicePoint) servicePoints
						.get(selectedMarkerItem)).getName() + " (路程最近)");
				SpannableStringBuilder ssbPoint = new SpannableStringBuilder(
						servicePointText.getText());
				ssbPoint.setSpan(new RelativeSizeSpan(0.7f),
						ssbPoint.length() - 6, ssbPoint.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				ssbPoint.setSpan(new ForegroundColorSpan(0xFF539402),
						ssbPoint.length() - 6, ssbPoint.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				servicePointText.setText(ssbPoint);
			} else {
				servicePointText.setText(((NearbyServicePoint) servicePoints
						.get(selectedMarkerItem)).getName());
			}
			// For a point named "A站" at 1.5 km this gives "A站 (距离1.5km)". Both spans start at the
			// name length, 2, so the whole suffix is shrunk and recoloured.
			servicePointNameText.setText(((NearbyServicePoint) servicePoints
					.get(selectedMarkerItem)).getName()
					+ " (距离"
					+ ((NearbyServicePoint) servicePoints.get(selectedMarkerItem))
							.getDistance() + "km"
					+ ")");
			SpannableStringBuilder ssbDistance = new SpannableStringBuilder(
					servicePointNameText.getText());
			ssbDistance.setSpan(new RelativeSizeSpan(0.8f),
					((NearbyServicePoint) servicePoints.get(selectedMarkerItem))
							.getName().length(), ssbDistance.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			ssbDistance.setSpan(new ForegroundColorSpan(0xFFFF9900),
					((NearbyServicePoint) servicePoints.get(selectedMarkerItem))
							.getName().length(), ssbDistance.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			servicePointNameText.setText(ssbDistance);
			servicePointPhoneText
					.setText("电话："
							+ ((NearbyServicePoint) servicePoints
									.get(selectedMarkerItem)).getPhone());
			servicePointAddressText
					.setText("地址："
							+ ((NearbyServicePoint) servicePoints
									.get(selectedMarkerItem)).getAddress());
			// 绘制路线规划
			planDrivingRoute(
					((ReceiverAddress) getIntent().getSerializableExtra(
							"deliveryInformation")).getLat(),
					((ReceiverAddress) getIntent().getSerializableExtra(
							"deliveryInformation")).getLng(),
					((NearbyServicePoint) servicePoints.get(selectedMarkerItem))
							.getLat(),
					((NearbyServicePoint) servicePoints.get(selectedMarkerItem))
							.getLng(), selectedMarkerItem);
		}
		return true;
	}

	/**
	 * 执行路线规划
	 */
	final void planDrivingRoute(double fromLat, double fromLon, double toLat,
			double toLon, int serviceIndex) {
		// On a cache hit the route is drawn right away and the coordinates are unused. On a miss
		// nothing is drawn here: an asynchronous driving search starts and its result goes to
		// routeResult.
		if (driveRouteMap.containsKey(serviceIndex)) {
			DrivingRouteLine drivingRouteLine = (DrivingRouteLine) driveRouteMap
					.get(serviceIndex);
			drawRouteOverlay(drivingRouteLine, serviceIndex);
		} else {
			PlanSearch.setOnGetRoutePlanResultListener(routeResult);
			LatLng from = new LatLng(fromLat, fromLon);
			LatLng to = new LatLng(toLat, toLon);
			PlanNode fromNode = PlanNode.withLocation(from);
			PlanNode toNode = PlanNode.withLocation(to);
			PlanSearch
					.drivingSearch(new DrivingRoutePlanOption().from(fromNode)
							.to(toNode));
		}
	}

	/**
	 * 加载服务点
	 */
	final void loadServicePoint(int index) {
		// 切换动画
		numPlusFlipper
				.setInAnimation(this, R.anim.slide_in_top);
		numPlusFlipper
				.setOutAnimation(this, R.anim.slide_out_bottom);
		// The flipper animations are set first; ProgressAnimationTask then runs on its own thread
		// with the given index.
		new Thread(
				new ProgressAnimationTask(this,
						index)).start();
	}

	/**
	 * Only the first route stored for an index is kept. The distance shown comes from the service
	 * point the adapter has selected, not from the route, while the minutes come from the route's
	 * duration.
	 */
	void drawRouteOverlay(final DrivingRouteLine route, int index) {
		if (!driveRouteMap.containsKey(index))
			driveRouteMap.put(index, route);
		if (routeOverlay != null) {
			routeOverlay.removeFromMap();
		}
		DrivingRouteOverlay overlay = new ConfirmDeliveryWayOneRouteOverlay(this, baiduMap);
		routeOverlay = overlay;
		overlay.setData(route);
		overlay.addToMap();
		overlay.zoomToSpan();
		// 地图中心移至路线终点
		MapStatus.Builder sbuilder = new MapStatus.Builder();
		sbuilder.target(route.getTerminal().getLocation());
		MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
				.newMapStatus(sbuilder.build());
		baiduMap.setMapStatus(mapStatusUpdate);
		durationMinutes = route.getDuration() / 60; // 驾车时间
		routeDistanceKm = ((NearbyServicePoint) servicePoints.get(servicePointAdapter
				.getServicePointItem())).getDistance();
		// 距离四舍五入
		routeDistanceKm = PriceCalculator.roundTo(routeDistanceKm, 1);
		mapInfoText.setText("路程" + routeDistanceKm + "公里，开车预计" + durationMinutes
				+ "分钟");
		// Fits the view to the route again, because the setMapStatus call above only moved the
		// centre to the route's end point.
		routeOverlay.zoomToSpan();
	}

	/**
	 * Adds a marker with serviceIndex as its z-index, then recentres the map on that location.
	 */
	final void showLocationMarker(LatLng location, int serviceIndex) {
		addMarker(location, serviceIndex);
		MapStatus.Builder sbuilder = new MapStatus.Builder();
		sbuilder.target(location);
		MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
				.newMapStatus(sbuilder.build());
		baiduMap.setMapStatus(mapStatusUpdate);
	}

	/**
	 * Forwards the pause to the MapView, as the map SDK needs its lifecycle calls.
	 */
	@Override
	public void onPause() {
		super.onPause();
		mapView.onPause();
	}

	/**
	 * Forwards the resume to the MapView so it resumes along with the activity.
	 */
	@Override
	public void onResume() {
		super.onResume();
		mapView.onResume();
	}
}
