/*
 * Shows a pickup service point on an embedded Baidu map, with a driving route to it from the
 * device's current position and the route's distance and driving time. onCreate builds the map and
 * its own zoom controls, starts a location client whose first fix centres the map, and starts
 * ServicePointOneLoadTask on a background thread with ServicePointOneMessageHandler as the
 * handler. searchDrivingRoute sends an asynchronous driving search, and showDrivingRoute draws a
 * driving result and stores distanceKm, which the next button forwards to
 * ConfirmDeliveryFreightComputeActivity. The zoom seek bar and the map zoom stay in step through
 * onMapStatusChange and the seek bar listener.
 */
package com.j1j2.priverix.individualcenter;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.j1j2.priverix.R;
import com.priverix.shoppingcart.ConfirmDeliveryFreightComputeActivity;
import com.telneza.utils.CommonUtils;
import com.telneza.utils.Constants;
import com.telneza.utils.LoadingCover;
import com.telneza.utils.PriceCalculator;
import com.telneza.utils.Utils;
import com.j1j2.utils.widget.VerticalSeekBar;
import com.j1j2.utils.widget.swipeback.SwipeBackActivity;
import com.j1j2.utils.widget.swipeback.SwipeBackLayout;
import com.shop.vo.ServicePoint;
import com.shop.vo.ParsedApiResult;

// 服务点地址
public class OrderServicePointOneActivity extends SwipeBackActivity implements BaiduMap.OnMapStatusChangeListener {

    /**
     * Looked up in onCreate before initMapView runs, because initMapView inserts the map view into
     * this layout.
     */
    private RelativeLayout mapViewLayout;
    /**
     * Filled by showDrivingRoute with distance and driving time once a route has been drawn.
     */
    TextView routeInfoText;
    TextView servicePointNameText;
    TextView servicePointPhoneText;
    TextView servicePointAddressText;

    private Button nextButton;
    private Button naviButton;

    /**
     * Created in code rather than from the layout so that BaiduMapOptions can switch off the
     * built-in controls; it is set to null in onDestroy after its own onDestroy.
     */
    private MapView mapView = null;
    BaiduMap baiduMap = null;
    private BaiduMapOptions mapOptions = null;
    /**
     * Created in startLocation and stopped in onDestroy.
     */
    LocationClient locationClient = null;

    ParsedApiResult servicePointResult;
    Handler handler;
    String servicePointJson;
    /**
     * Both the next and navigation buttons read from this without a null check, so it must be set
     * before either is pressed.
     */
    ServicePoint servicePoint;

    private SwipeBackLayout swipeBackLayout;
    private TextView titleText;
    private TextView backButton;
    private ImageView attentionIcon;
    private ImageView zoomAddButton;
    private ImageView zoomMinusButton;
    /**
     * Stays null until initZoomControls finds it, which is why onMapStatusChange checks it.
     */
    VerticalSeekBar zoomSeekBar;

    /**
     * Receives a fix about every 2000 ms, the scan span set in startLocation. Each non-null fix
     * overwrites latitude and longitude, and only the first one moves the map.
     */
    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null)
                return;

            // Kept for the retry path of routePlanListener, which starts its repeated searches
            // from here.
            latitude = location.getLatitude();
            longitude = location.getLongitude();

            // 第一次 设置地图的状态
            if (firstLocation) {
                firstLocation = false;

                // Centres on the first fix at zoom 14, closer than the zoom 12 that initMap sets.
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(new LatLng(location.getLatitude(),
                        location.getLongitude())).zoom(14.0f);
                baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
        }

        public void onReceivePoi(BDLocation poiLocation) {
        }
    };

    // 路径搜索无结果时重试次数
    private int retryCount = 0;

    // 线路规划搜索
    private RoutePlanSearch routePlanSearch = null;
    /**
     * On a null or failed driving result this listener resends the search from the last device fix
     * to servicePoint, at most three times. retryCount goes 0→1→2→3, and a fourth failure returns
     * with nothing drawn. A success resets the counter, so a later failure gets three fresh
     * retries.
     */
    private OnGetRoutePlanResultListener routePlanListener = new OnGetRoutePlanResultListener() {
        public void onGetBikingRouteResult(BikingRouteResult result) {
        }

        public void onGetTransitRouteResult(TransitRouteResult result) {
        }

        public void onGetDrivingRouteResult(DrivingRouteResult result) {
            if (result == null ||
                    result.error != SearchResult.ERRORNO.NO_ERROR) {
                if (retryCount < 3) {
                    ++retryCount;
                    LatLng servicePointLocation = new LatLng(servicePoint.getLatitude(),
                            servicePoint.getLongitude());
                    PlanNode servicePointNode = PlanNode.withLocation(servicePointLocation);

                    // Retries start from the latest fix, not from the start point that was passed
                    // to searchDrivingRoute.
                    LatLng myLocation = new LatLng(latitude, longitude);
                    PlanNode myNode = PlanNode.withLocation(myLocation);

                    routePlanSearch.drivingSearch(
                            new DrivingRoutePlanOption()
                                    .from(myNode).to(servicePointNode));
                }
                return;
            }

            retryCount = 0;

            // On success, routeSearched is set before the route is drawn.
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                routeSearched = true;
                showDrivingRoute(result);
            }
        }

        public void onGetWalkingRouteResult(WalkingRouteResult result) {
        }
    };

    // 首次定位时设置地图状态
    boolean firstLocation = true;

    // 发起驾车线路规划搜索
    final void searchDrivingRoute(double fromLatitude, double fromLongitude,
                                  double toLatitude, double toLongitude) {
        // The listener is attached before every search. The result comes back through
        // ServicePointOneRouteResultListener, not as a return value.
        routePlanSearch.setOnGetRoutePlanResultListener(new ServicePointOneRouteResultListener(this));

        // Plan nodes are built from raw coordinates. drivingSearch returns before any result
        // arrives.
        LatLng fromLocation = new LatLng(fromLatitude, fromLongitude);
        LatLng toLocation = new LatLng(toLatitude, toLongitude);
        PlanNode fromNode = PlanNode.withLocation(fromLocation);
        PlanNode toNode = PlanNode.withLocation(toLocation);
        routePlanSearch.drivingSearch(new DrivingRoutePlanOption().from(fromNode).to(toNode));
    }

    // 路线图层
    private OverlayManager routeOverlay = null;
    /**
     * First route line of the last drawn result; its terminal is used to recentre the map.
     */
    private RouteLine routeLine = null;
    /**
     * Stays 0 until a route is drawn. The next button sends it exactly as it is at that moment.
     */
    double distanceKm = 0;
    private int durationMinutes = 0;
    /**
     * Removes any earlier route overlay so that only one route is shown. It then draws the first
     * route line of result with the app's start and end icons and updates the distance and time
     * text. Precondition: result holds at least one route line, or get(0) throws.
     */
    final void showDrivingRoute(DrivingRouteResult result) {
        if (routeOverlay != null)
            routeOverlay.removeFromMap();

        routeLine = result.getRouteLines().get(0);

        // Anonymous subclass so that the route's start and end markers use the app's own drawables
        // instead of the overlay defaults.
        DrivingRouteOverlay overlay = new DrivingRouteOverlay(baiduMap) {
            @Override
            public BitmapDescriptor getStartMarker() {
                return BitmapDescriptorFactory.fromResource(R.drawable.route_current_location_icon);
            }

            @Override
            public BitmapDescriptor getTerminalMarker() {
                return BitmapDescriptorFactory.fromResource(R.drawable.route_point_icon);
            }
        };

        routeOverlay = overlay;
        overlay.setData(result.getRouteLines().get(0));

        // zoomToSpan fits the whole route into view. The status update right after it moves the
        // centre to the route's terminal.
        overlay.addToMap();
        overlay.zoomToSpan();

        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(routeLine.getTerminal().getLocation());
        MapStatusUpdate status = MapStatusUpdateFactory.newMapStatus(builder.build());
        baiduMap.setMapStatus(status);

        // Duration is treated as seconds and divided as an int, so it truncates: 1250 s shows as
        // 20 minutes, not 20.8.
        durationMinutes = routeLine.getDuration() / 60;
        // Metres to kilometres, e.g. 12345 m becomes 12.345, then goes through
        // PriceCalculator.roundTo with 1.
        distanceKm = PriceCalculator.roundTo(routeLine.getDistance() / 1000.0, 1);

        routeInfoText.setText("路程" + distanceKm + "公里，开车预计" + durationMinutes + "分钟");
    }

    /**
     * Last device position from locationListener. Both stay 0.0 until the first fix arrives.
     */
    double latitude;
    double longitude;

    /**
     * Set when any driving result succeeds and never cleared in this class.
     */
    boolean routeSearched = false;

    /**
     * Gates the next button; it starts true.
     */
    boolean dataLoaded = true;

    private SharedPreferences userPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 使用地图sdk前需要先初始化，且必须在setContentView(View)方法之前
        SDKInitializer.initialize(getApplicationContext());

        setContentView(R.layout.order_servicepoint_one_activity);

        userPrefs = getSharedPreferences("user", MODE_PRIVATE);

        // Must be found before initMapView, which adds the MapView into it.
        mapViewLayout = (RelativeLayout) findViewById(R.id.confirm_delivery_way_one_mapView_layout);

        routeInfoText = (TextView) findViewById(R.id.confirm_delivery_way_one_mapView_text);

        servicePointNameText = (TextView) findViewById(R.id.confirm_delivery_way_one_servicePoint_name);
        servicePointPhoneText = (TextView) findViewById(R.id.confirm_delivery_way_one_servicePoint_phone);
        servicePointAddressText = (TextView) findViewById(R.id.confirm_delivery_way_one_servicePoint_address);

        attentionIcon = (ImageView) findViewById(R.id.confirm_delivery_one_attention);

        nextButton = (Button) findViewById(R.id.next_Btn);
        naviButton = (Button) findViewById(R.id.navi_Btn);

        // 初始化百度地图
        initMapView();

        // Must follow initMapView, which creates mapView.
        baiduMap = mapView.getMap();

        // 初始化路线规划
        routePlanSearch = RoutePlanSearch.newInstance();

        // Needs baiduMap, so it runs after getMap. It also wires the zoom controls.
        initMap();

        // 开始定位
        startLocation();

        // A left-edge swipe with an edge size of 200 closes the page over a translucent grey
        // scrim.
        swipeBackLayout = getSwipeBackLayout();
        swipeBackLayout.setScrimColor(0x99999999);
        swipeBackLayout.setEdgeSize(200);
        swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);

        // A custom action bar view replaces the default home and title so that the layout's own
        // title and back button can be used.
        View customView = getLayoutInflater().inflate(R.layout.actionbar_common, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.LEFT);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setCustomView(customView, params);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowCustomEnabled(true);

        titleText = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.actionbar_common_title);
        titleText.setText("自提服务点");

        backButton = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.actionbar_common_backBtn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        attentionIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog alert = new Dialog(OrderServicePointOneActivity.this, R.style.CommonDialogTheme);
                alert.setContentView(R.layout.alert_pickup_point);
                alert.setCanceledOnTouchOutside(true);

                alert.show();
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing while dataLoaded is false. It sends the service point id and
                // distanceKm, which is still 0 if no route has been drawn, under request code
                // 1759.
                if (dataLoaded) {
                    Intent i = new Intent(OrderServicePointOneActivity.this, ConfirmDeliveryFreightComputeActivity.class);
                    i.putExtra("servicePointId", servicePoint.getServiceId());
                    i.putExtra("distance", distanceKm);

                    startActivityForResult(i, 1759);
                }
            }
        });

        naviButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The destination label is city, district and street joined with no separator.
               // Coordinates come from servicePoint.
               String sToAddress = servicePoint.getLocCity() + servicePoint.getLocDistrict() + servicePoint.getLocStreet();

                // 当用户在手机上安装调用的目标应用后，以下调用才能生效
                if (Utils.isInstalledMap(OrderServicePointOneActivity.this, Utils.PKG_BAIDU_MAP)){
                    Utils.openBaiDuMap(OrderServicePointOneActivity.this, servicePoint.getLatitude(),
                            servicePoint.getLongitude(), sToAddress,Utils.PKG_BAIDU_MAP);
                }else {
                    Toast.makeText(OrderServicePointOneActivity.this, "您未安装百度地图",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Assigned before the load thread is started.
        handler = new ServicePointOneMessageHandler(this);
        new Thread(new ServicePointOneLoadTask(this)).start();

        // The cover is shown on the UI thread right after the load thread starts.
        LoadingCover.showLoadingCover(this, R.id.cover ,null, null);
    }

    @Override
    public void onDestroy() {
        // Releases the location client, then route search, then the location layer, then the map
        // view, in that order.
        super.onDestroy();

        // 退出时销毁定位
        locationClient.stop();
        // 释放检索
        routePlanSearch.destroy();

        // 关闭定位图层
        baiduMap.setMyLocationEnabled(false);

        // 在activity执行onDestroy时执行mMapView.onDestroy()
        mapView.onDestroy();
        mapView = null;
    }

    private void startLocation() {
        // 定位初始化
        locationClient = new LocationClient(getApplicationContext());
        locationClient.registerLocationListener(locationListener);
        // 设置定位的相关配置
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 设置是否需要地址信息，默认为无地址
        option.setIsNeedAddress(true);
        // 返回的定位结果包含手机机头的方向
        option.setNeedDeviceDirect(true);
        // 设置发起定位请求的间隔时间为2000ms
        option.setScanSpan(2000);
        // bd09ll asks for Baidu lat/long coordinates, the same system the map and route search
        // use.
        option.setCoorType("bd09ll");
        locationClient.setLocOption(option);
        locationClient.start();

        // requestLocation asks for a fix at once rather than waiting for the first scan interval.
        // If the client does not report started, only a log entry is written.
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.requestLocation();
        } else {
            Log.e("LocSDK3", "locClient is null or not started");
            Log.e("LocSDK3", "" + locationClient.isStarted());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 在activity执行onPause时执行mMapView.onPause()
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 在activity执行onResume时执行mMapView.onResume()
        mapView.onResume();
    }

    /**
     * Builds the MapView with the built-in zoom buttons, compass and overlooking gestures switched
     * off, since this screen has its own zoom controls. It inserts the view at index 0 of
     * mapViewLayout with 5 px margins, so the layout's other children draw on top of the map.
     */
    public void initMapView() {
        mapOptions = new BaiduMapOptions();
        mapOptions.zoomControlsEnabled(false);
        mapOptions.compassEnabled(false);
        mapOptions.overlookingGesturesEnabled(false);
        mapView = new MapView(this, mapOptions);

        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(5, 5, 5, 5);

        mapViewLayout.addView(mapView, 0, params);
    }

    /**
     * Registers this activity as the map status listener before setting the starting zoom of 12,
     * so that change and every later one reach onMapStatusChange. initZoomControls then reads that
     * zoom back for the seek bar.
     */
    public void initMap() {
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setOnMapStatusChangeListener(this);

        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(12.0f);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        initZoomControls();
    }

    private void initZoomControls() {
        zoomAddButton =  (ImageView) findViewById(R.id.mapZoomAdd);
        zoomSeekBar = (VerticalSeekBar) findViewById(R.id.mapZoomSeekBar);
        zoomMinusButton = (ImageView) findViewById(R.id.mapZoomMinus);

        // 设置缩放级别
        zoomSeekBar.setProgress(CommonUtils.scaleToProgress(baiduMap.getMapStatus().zoom));

        // Each button steps the zoom by one level. The seek bar follows through onMapStatusChange.
        zoomAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MapStatusUpdate mUpdate = MapStatusUpdateFactory.zoomIn();
                baiduMap.setMapStatus(mUpdate);
            }
        });

        zoomMinusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MapStatusUpdate mUpdate = MapStatusUpdateFactory.zoomOut();
                baiduMap.setMapStatus(mUpdate);
            }
        });

        // VerticalSeekBar sets progress from touches through setProgress while pressed, so only
        // unpressed setProgress calls, from onMapStatusChange, leave the zoom as the map set it.
        zoomSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Ignores progress that code sets while the bar is untouched, such as from
                // onMapStatusChange. Without this, a map zoom change would be sent back to the map
                // as a new zoom.
                if (!fromUser && !seekBar.isPressed())
                    return;
                // The progress value is turned into a zoom level by CommonUtils.progressToScale.
                baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(CommonUtils.progressToScale(progress)));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
        // The status listener is registered before initZoomControls finds the bar, so an early
        // status change can arrive while it is still null.
        if (zoomSeekBar != null)
            zoomSeekBar.setProgress(CommonUtils.scaleToProgress(mapStatus.zoom));
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {

    }

    // 重新查询服务点
    void refresh() {
        // Starts another load task but, unlike onCreate, does not show the loading cover.
        new Thread(new ServicePointOneLoadTask(this)).start();
    }
}
