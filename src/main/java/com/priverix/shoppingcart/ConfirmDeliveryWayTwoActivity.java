/*
 * Shows a Baidu map for home delivery to the receiver address passed in the intent's
 * "deliveryInformation" extra, with the chosen service point, a driving route and a freight
 * estimate. onCreate builds the views, map and location client, then starts
 * ConfirmDeliveryWayTwoLoadTask on a background thread with RouteResultHandler created just before
 * it, while a loading cover is shown. planRoute starts an asynchronous driving search whose result
 * goes to routePlanListener; showDrivingRoute redraws the map and the distance, time and freight
 * texts for the service point selected in servicePointAdapter. The lifecycle methods pass resume,
 * pause and destroy on to the map and location services.
 */
package com.priverix.shoppingcart;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMap.OnMapStatusChangeListener;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.DotOptions;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.Stroke;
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

import java.util.List;

/**
 * Implements OnMapStatusChangeListener so initMap can register the activity itself with the map;
 * only onMapStatusChange does any work.
 */
public class ConfirmDeliveryWayTwoActivity extends SwipeBackActivity implements OnMapStatusChangeListener {

	private TextView backText;
	private TextView titleText;

	private View popupView;
	PopupWindow popupWindow;
	LinearLayout popupCover;

	/**
	 * Built in createMapView, attached to mapContainer, and set back to null in onDestroy after
	 * the map is destroyed.
	 */
	private MapView mapView = null;
	/**
	 * Taken from mapView in onCreate right after createMapView; initMap, the zoom controls and
	 * every drawing method need it set first.
	 */
	BaiduMap baiduMap = null;
	private BaiduMapOptions mapOptions = null;
	private ImageView attentionIcon;
	LocationClient locationClient = null;
	private BDLocationListener locationListener = new ConfirmDeliveryWayTwoLocationListener(
			this);
	private RoutePlanSearch routePlanSearch = null;

	// 地图操作的各种状态
	private MyLocationConfiguration.LocationMode locationMode;
	boolean followLocation = true;

	VerticalSeekBar zoomSeekBar;
	private ImageView zoomMinusButton;
	private ImageView zoomAddButton;
	private TextView distanceText;// 距离
	private TextView freightText;// 费用
	TextView servicePointText;// 目前配送点

	RelativeLayout freightComputingLayout;// 运费计算中
	RelativeLayout freightComputeLayout;// 运费计算完成

	private TextView addressText;

	/**
	 * Holds the most recent route overlay, replaced on each showDrivingRoute call.
	 */
	private OverlayManager overlayManager = null;
	/**
	 * Whole minutes, from the route's duration in seconds divided with integer division.
	 */
	private int durationMinutes = 0; //路程须时间
	double distanceKm = 0; // 路程总里程

	private RelativeLayout mapContainer;//地图父容器
	private TextView routeInfoText;//路程详情
	RouteLine selectedRoute = null; //  选中的路线信息
	private Button nextButton;//下一步

	private boolean routeShown = false; // 是否已经显示路程了
	private int retryCount = 0;//失败重试次数
	
	Handler refreshHandler;
	private SwipeBackLayout swipeBackLayout;
	private SharedPreferences userPrefs;
	
	ListView popupList;
	/**
	 * Raw list whose entries are cast to NearbyServicePoint and picked by the index that
	 * servicePointAdapter.getServicePointItem() returns.
	 */
	List servicePoints;// 配送点
	ConfirmDeliveryServicePointWithDistanceAdapter servicePointAdapter;
	boolean searching = true;
	/**
	 * Destination coordinates, read once in onCreate from the receiver address extra.
	 */
	double destLat;
	double destLng;
	ParsedApiResult freightQuote;
	String pendingText;
	
	private OnGetRoutePlanResultListener routePlanListener = new ConfirmDeliveryWayTwoRoutePlanListener(this);

	/**
	 * Only starts the search and returns at once; the driving route arrives later on
	 * routePlanListener, so callers must not expect the map to change before this returns.
	 */
	final void planRoute(double fromLat, double fromLng, double toLat, double toLng) {
		// The listener is set again on every call, so each search reports to the same listener
		// object.
		routePlanSearch.setOnGetRoutePlanResultListener(routePlanListener);
		LatLng sourceLatLng = new LatLng(fromLat, fromLng);
		LatLng destLatLng = new LatLng(toLat, toLng);
		PlanNode startNode = PlanNode.withLocation(sourceLatLng);
		PlanNode endNode = PlanNode.withLocation(destLatLng);
		routePlanSearch.drivingSearch((new DrivingRoutePlanOption()).from(startNode).to(endNode));
	}

	// 显示路程
	void showDrivingRoute(DrivingRouteLine route) {
		// 清掉上次结果
		baiduMap.clear();
		// 显示新结果
		DrivingRouteOverlay overlay = new ConfirmDeliveryWayTwoRouteOverlay(
				this, baiduMap);
		// Kept so the overlay stays reachable after this method returns, and set as marker click
		// listener so taps on its markers reach it.
		overlayManager = overlay;
		baiduMap.setOnMarkerClickListener(overlay);
		overlay.setData(route);
		overlay.addToMap();
		// Zooms to fit the whole route; the map status change that follows also moves the zoom
		// seek bar through onMapStatusChange.
		overlay.zoomToSpan();
		//添加配送点标注
		showServicePointMarker(route.getStarting().getLocation());
		//显示半径
		drawRadiusCircle(route.getStarting().getLocation());

		// For example a duration of 605 seconds gives 10 minutes, since the remainder is dropped.
		durationMinutes = route.getDuration() / 60;
		// Throws if the adapter's index is outside servicePoints, so the list must be loaded
		// before a route is shown.
		NearbyServicePoint selectedServicePoint = (NearbyServicePoint)servicePoints.get(servicePointAdapter.getServicePointItem());
		// The mileage comes from the selected service point's distance field, rounded to one
		// decimal, not from the route line's own length.
		distanceKm = PriceCalculator.roundTo(selectedServicePoint.getDistance(), 1); // 路程总里程
		// Mixes the service point's rounded distance with the route's driving time in one line of
		// text.
		routeInfoText.setText("路程" + distanceKm  + "公里，驾车预计"
				+ durationMinutes + "分钟");
		
		//显示超出3公里的距离和运费
		if (distanceKm-3 < 0) distanceText.setText("" +  PriceCalculator.roundTo(0, 1));
		else distanceText.setText("" + PriceCalculator.roundTo(distanceKm-3, 1));
			
		// With distanceKm 4.6 the distance text shows 1.6 and this shows ￥3.6; with 2.5 they show
		// zero and ￥2; at exactly 3.0 the else branches run, giving a zero excess and a freight of
		// 2.
		if (distanceKm-3 < 0) freightText.setText("￥2");
		else freightText.setText("￥" + PriceCalculator.roundTo(distanceKm-1, 1));
	}

	// 画配送范围圆圈
	private void drawRadiusCircle(LatLng center) {
		// Fill color 0xFFFFFF has zero alpha, so only the half-transparent stroke is seen; radius
		// 1000 is in meters around the service point.
		CircleOptions circleOptions = new CircleOptions()
				.fillColor(0xFFFFFF).center(center)
				.stroke(new Stroke(3, 0x8828B7E6)).radius(1000);
		baiduMap.addOverlay(circleOptions);
	}

	/**
	 * 缩放控件初始化
	 */
	private void initZoomControls() {
		// Must run after baiduMap is set, because the seek bar's first position is read from the
		// map's current zoom.
		zoomAddButton = (ImageView) findViewById(R.id.mapZoomAdd);
		zoomSeekBar = (VerticalSeekBar) findViewById(R.id.mapZoomSeekBar);
		zoomMinusButton = (ImageView) findViewById(R.id.mapZoomMinus);
		zoomSeekBar.setProgress(CommonUtils
				.scaleToProgress(baiduMap.getMapStatus().zoom));
		zoomAddButton.setOnClickListener(new ConfirmDeliveryWayTwoZoomInClickListener(this));
		zoomMinusButton.setOnClickListener(new ConfirmDeliveryWayTwoZoomOutClickListener(this));
		zoomSeekBar
				.setOnSeekBarChangeListener(new ZoomSeekBarListener(this));
	}

	/**
	 * 启动定位
	 */
	private void startLocation() {
		// 定位初始化
		locationClient = new LocationClient(getApplicationContext());
		locationClient.registerLocationListener(locationListener);
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		option.setCoorType("bd09ll"); // 设置坐标类型
		// A scan span of 2000 ms makes the client report positions to locationListener every two
		// seconds until onDestroy stops it.
		int span = 2000;
		option.setScanSpan(span);
		option.setIsNeedAddress(true);
		option.setNeedDeviceDirect(true);
		locationClient.setLocOption(option);
		locationClient.start();
		// When the client has started, an immediate fix is asked for instead of waiting for the
		// first scan; otherwise only log lines are written.
		if (locationClient != null && locationClient.isStarted()) {
			locationClient.requestLocation();
		} else {
			Log.e("LocSDK3", "locClient is null or not started");
			Log.e("LocSDK3", "" + locationClient.isStarted());
		}
	}

	/**
	 * 地图显示状态的初始化
	 */
	public void initMap() {
		// 普通地图
		baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
		// 打开定位图标
		baiduMap.setMyLocationEnabled(true);
		// Registered before the status is set below, so onMapStatusChange can fire while
		// zoomSeekBar is still null; that is why it checks for null.
		baiduMap.setOnMapStatusChangeListener(this);
		// 设置地图状态
		MapStatus.Builder mapBuilder = new MapStatus.Builder();
		// 设置初始缩放为12
		mapBuilder.zoom(12.0f);
		// 改变地图状态
		MapStatusUpdate mapUpdate = MapStatusUpdateFactory
				.newMapStatus(mapBuilder.build());
		baiduMap.setMapStatus(mapUpdate);
		// Called last so the seek bar starts from the zoom of 12 just applied.
		initZoomControls();
	}

	// 添加配送点标示
	public void showServicePointMarker(LatLng position) {
		// A Button is used as the label so it keeps button padding and click look while showing
		// the marker background drawable.
		TextView textView = new Button(this);
		textView.setBackgroundResource(R.drawable.confirm_delivery_servicepoint_inf);
		textView.setTextColor(Color.BLACK);
		textView.setPadding(20, 0, 20, 20);
		textView.setGravity(Gravity.CENTER);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
				.getDimension(R.dimen.common_context_text_size));
		NearbyServicePoint selectedServicePoint = (NearbyServicePoint)servicePoints.get(servicePointAdapter.getServicePointItem());
		textView.setText(selectedServicePoint.getName());
		// A y offset of 0 places the info window at the position itself, above the dot drawn
		// below.
		InfoWindow infWindow = new InfoWindow(textView, position, 0);
		// 显示覆盖物
		baiduMap.showInfoWindow(infWindow);
		DotOptions options2 = new DotOptions().color(0xFFFF9900)
				.center(position).radius(15);
		baiduMap.addOverlay(options2);
	}

	/**
	 * 创建地图显示视图
	 */
	public void createMapView() {
		// 百度地图初始化
		mapOptions = new BaiduMapOptions();
		mapOptions.zoomControlsEnabled(false);
		mapOptions.compassEnabled(false);
		mapOptions.overlookingGesturesEnabled(false);
		// The options take effect only at construction, so they are set before the MapView is
		// created.
		mapView = new MapView(this, mapOptions);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		layoutParams.setMargins(5, 5, 5, 5);
		// Added at index 0 so it is drawn beneath the other children of mapContainer, which stay
		// visible over the map.
		mapContainer.addView(mapView, 0, layoutParams);
	}

	/***
	 * Stop location service
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops periodic location updates started in startLocation before the route search and map
		// are released.
		locationClient.stop();
		routePlanSearch.destroy();
		baiduMap.setMyLocationEnabled(false);
		mapView.onDestroy();
		mapView = null;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Goes back to ConfirmDeliveryActivity with the same delivery extras this screen received,
		// plus isBack and deliveryWay 5, then finishes this activity.
		Intent home = new Intent(this, ConfirmDeliveryActivity.class);
		home.putExtra("isBack", true);
		home.putExtra("deliveryInformation", (ReceiverAddress) getIntent().getSerializableExtra("deliveryInformation"));
		home.putExtra("deliveryTimeIndex", getIntent().getIntExtra("deliveryTimeIndex", 0));
		home.putExtra("deliveryDateTime", getIntent().getStringExtra("deliveryDateTime"));
		home.putExtra("deliveryWay", 5);// 本次所选方式
		startActivity(home);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 在使用SDK各组件之前初始化context信息，传入ApplicationContext
		// 注意该方法要再setContentView方法之前实现
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.confirm_delivery_way_two_activity);
		userPrefs = getSharedPreferences("user", Context.MODE_PRIVATE);
		
		// The extra must be present, since getLat is called on it without a null check.
		ReceiverAddress chosen = (ReceiverAddress)getIntent().getSerializableExtra("deliveryInformation");
		destLat = chosen.getLat();
		destLng = chosen.getLng();

		/**
		 * <== 变量初始化 ==>
		 */
		// 地图父容器
		mapContainer = (RelativeLayout) findViewById(R.id.confirm_delivery_way_one_mapView_layout);
		// 路程详情
		routeInfoText = (TextView) findViewById(R.id.confirm_delivery_way_one_mapView_text);

		attentionIcon = (ImageView) findViewById(R.id.confirm_delivery_two_attention);
		distanceText = (TextView) findViewById(R.id.confirm_delivery_way_one_distance);
		freightText = (TextView) findViewById(R.id.confirm_delivery_way_one_freight);
		servicePointText = (TextView) findViewById(R.id.confirm_delivery_way_one_servicePoint);
		addressText = (TextView) findViewById(R.id.confirm_delivery_way_one_address);
		
		freightComputingLayout = (RelativeLayout) findViewById(R.id.confirm_delivery_way_two_freight_computing);
		freightComputeLayout = (RelativeLayout) findViewById(R.id.confirm_delivery_way_two_freight_compute);

		popupView = LayoutInflater.from(this).inflate(
				R.layout.confirm_delivery_way_two_popupwindow, null);
		popupList = (ListView) popupView
				.findViewById(R.id.confirm_delivery_way_one_popupwindow_list);
		// Created with focus off and switched on just below, so the popup view can take focus and
		// its key listener receives the back key.
		popupWindow = new PopupWindow(popupView, RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT, false);
		popupView.setFocusable(true);
		popupView.setFocusableInTouchMode(true); //获取焦点
		popupWindow.setFocusable(true);
		//获取焦点后监听用户点击后退键的操作
		popupView.setOnKeyListener(new ConfirmDeliveryWayTwoBackKeyListener(this));
		popupCover = (LinearLayout)findViewById(R.id.popupwindow_cover);

		nextButton = (Button) findViewById(R.id.next_Btn);

		// 创建地图显示
		createMapView();
		// 设置为普通定位模式
		locationMode = MyLocationConfiguration.LocationMode.NORMAL;
		// 地图定位初始化
		baiduMap = mapView.getMap();
		// Created before initMap and the load task start, because planRoute uses it.
		routePlanSearch = RoutePlanSearch.newInstance();
		initMap();
		startLocation();

		swipeBackLayout = getSwipeBackLayout();
		swipeBackLayout.setScrimColor(0x99999999);
		swipeBackLayout.setEdgeSize(200);
		// 设置屏幕边缘可滑动
		swipeBackLayout
				.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);

		/**
		 * <== 加载自定义actionbar ==>
		 */
		View actionbarLayout = this.getLayoutInflater().inflate(
				R.layout.actionbar_common, null);
		ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
				ActionBar.LayoutParams.MATCH_PARENT, Gravity.LEFT);
		ActionBar actionBar = this.getSupportActionBar();
		actionBar.setCustomView(actionbarLayout, params);

		// 设置actionbar效果
		// 不显示应用图标
		actionBar.setDisplayShowHomeEnabled(false);
		// 不显示应用title
		actionBar.setDisplayShowTitleEnabled(false);
		// 设置ActionBar自定义
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		// 自定义效果显示
		actionBar.setDisplayShowCustomEnabled(true);

		// 加载actionbar中的 控件
		titleText = (TextView) this.getSupportActionBar().getCustomView()
				.findViewById(R.id.actionbar_common_title);
		titleText.setText("送货上门");

		// 加载backBtn文字按钮并设置响应
		backText = (TextView) this.getSupportActionBar().getCustomView()
				.findViewById(R.id.actionbar_common_backBtn);
		backText.setOnClickListener(new ConfirmDeliveryWayTwoBackClickListener(this));//返回
		
		addressText.setText(((ReceiverAddress)getIntent().getSerializableExtra("deliveryInformation")).getAddress());
		servicePointText.setOnClickListener(new ConfirmDeliveryWayTwoShowPopupClickListener(this));//点击显示pop
		attentionIcon.setOnClickListener(new ConfirmDeliveryWayTwoFreightComputeClickListener(this));//点击连接到FreightComputeInfo
		nextButton.setOnClickListener(new OrderClickListener(this));//点击以使用到该配送点
		
		// The handler is built on the UI thread before the loader thread starts, so the task
		// always finds it set.
		refreshHandler = new RouteResultHandler(this);
		new Thread(new ConfirmDeliveryWayTwoLoadTask(this)).start();
		LoadingCover.showLoadingCover(this, R.id.cover, null, null);//加载过程中显示
	}

	@Override
	public void onMapStatusChangeStart(MapStatus status) {
	}

	@Override
	public void onMapStatusChangeFinish(MapStatus status) {
	}

	@Override
	public void onMapStatusChange(MapStatus status) {
		// Keeps the seek bar in step with zoom changes from gestures, buttons or zoomToSpan.
		if (zoomSeekBar != null) {
			zoomSeekBar.setProgress(CommonUtils.scaleToProgress(status.zoom));
		}
	}

	/**
	 * 控制地图View的周期 因为地图View不能后台运行
	 * */
	@Override
	public void onResume() {
		super.onResume();
		// The MapView cannot run in the background, so its pause and resume follow the activity's.
		mapView.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		mapView.onPause();
	}
}
