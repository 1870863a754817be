/*
 * Shows a delivery service point on an embedded Baidu map with a driving route, plus the distance
 * and freight supplied by the caller. The route start, distance and freight all come from the
 * starting Intent's extras (pointLatitude, pointLongitude, distance, freight), so this screen runs
 * no location client. onCreate builds the map and its zoom controls and starts
 * ServicePointTwoLoadTask on a background thread with ServicePointTwoMessageHandler as the
 * handler. searchDrivingRoute sends a driving search, and showDrivingRoute draws a result and
 * fills the distance and freight texts. The next button forwards the service point id and the
 * Intent's distance to ConfirmDeliveryFreightComputeActivity.
 */
package com.j1j2.priverix.individualcenter;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.j1j2.utils.widget.VerticalSeekBar;
import com.j1j2.utils.widget.swipeback.SwipeBackActivity;
import com.j1j2.utils.widget.swipeback.SwipeBackLayout;
import com.shop.vo.ServicePoint;
import com.shop.vo.ParsedApiResult;

// 配送点地址
public class OrderServicePointTwoActivity extends SwipeBackActivity implements BaiduMap.OnMapStatusChangeListener {

    private RelativeLayout mapViewLayout;
    TextView routeInfoText;

    private Button nextButton;

    private MapView mapView = null;
    BaiduMap baiduMap = null;
    private BaiduMapOptions mapOptions = null;

    ParsedApiResult servicePointResult;
    Handler handler;
    String servicePointJson;
    /**
     * The next button reads this without a null check, so it must be set before that button is
     * pressed.
     */
    ServicePoint servicePoint;

    private SwipeBackLayout swipeBackLayout;
    private TextView titleText;
    private TextView backButton;

    private ImageView attentionIcon;

    private ImageView zoomAddButton;
    private ImageView zoomMinusButton;
    /**
     * Null until initZoomControls runs; onMapStatusChange checks for that.
     */
    VerticalSeekBar zoomSeekBar;

    TextView servicePointText;
    TextView addressText;

    /**
     * Shows only the kilometres beyond the first 3.
     */
    private TextView distanceText;
    /**
     * Shows the caller's freight extra with a ￥ prefix.
     */
    private TextView freightText;

    // 路径搜索无结果时重试次数
    private int retryCount = 0;

    // 线路规划搜索
    private RoutePlanSearch routePlanSearch = null;
    /**
     * On a null or failed result it retries the search up to three times, then gives up until a
     * success resets retryCount.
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

                    // Retries start from the caller's pointLatitude and pointLongitude extras.
                    // Missing extras give 0, 0.
                    LatLng myLocation = new LatLng(
                            getIntent().getDoubleExtra("pointLatitude", 0),
                            getIntent().getDoubleExtra("pointLongitude", 0));
                    PlanNode myNode = PlanNode.withLocation(myLocation);

                    routePlanSearch.drivingSearch(
                            new DrivingRoutePlanOption()
                                    .from(myNode).to(servicePointNode));
                }
                return;
            }

            retryCount = 0;

            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                routeSearched = true;
                showDrivingRoute(result);
            }
        }

        public void onGetWalkingRouteResult(WalkingRouteResult result) {
        }
    };

    boolean firstLocation = true;

    // 发起驾车线路规划搜索
    final void searchDrivingRoute(double fromLatitude, double fromLongitude,
                                  double toLatitude, double toLongitude) {
        // The listener is attached before every search. The result arrives through
        // ServicePointTwoRouteResultListener.
        routePlanSearch.setOnGetRoutePlanResultListener(new ServicePointTwoRouteResultListener(this));

        // The search is asynchronous; this method returns before any result is delivered.
        LatLng fromLocation = new LatLng(fromLatitude, fromLongitude);
        LatLng toLocation = new LatLng(toLatitude, toLongitude);
        PlanNode fromNode = PlanNode.withLocation(fromLocation);
        PlanNode toNode = PlanNode.withLocation(toLocation);
        routePlanSearch.drivingSearch(new DrivingRoutePlanOption().from(fromNode).to(toNode));
    }

    // 路线图层
    private OverlayManager routeOverlay = null;
    private RouteLine routeLine = null;
    /**
     * Computed from the drawn route, but the texts and the next button read the Intent's distance
     * extra instead.
     */
    private double distanceKm = 0;
    private int durationMinutes = 0;
    /**
     * Replaces any earlier overlay, draws the first route line with the app's markers, and fills
     * the route, distance and freight texts. Precondition: result holds at least one route line.
     */
    final void showDrivingRoute(DrivingRouteResult result) {
        if (routeOverlay != null)
            routeOverlay.removeFromMap();

        routeLine = result.getRouteLines().get(0);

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

        overlay.addToMap();
        // Fits the whole route into view before the map is recentred on the terminal.
        overlay.zoomToSpan();

        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(routeLine.getTerminal().getLocation());
        MapStatusUpdate status = MapStatusUpdateFactory.newMapStatus(builder.build());
        baiduMap.setMapStatus(status);

        // Integer division truncates, e.g. 1250 s shows as 20 minutes.
        durationMinutes = routeLine.getDuration() / 60;
        // Metres to kilometres, e.g. 12345 m becomes 12.345 before PriceCalculator.roundTo with 1.
        distanceKm = PriceCalculator.roundTo(routeLine.getDistance() / 1000.0, 1);

        // The distance shown is the caller's distance extra; only the driving time comes from the
        // route itself.
        routeInfoText.setText("路程" +
                getIntent().getDoubleExtra("distance", 0) + "公里，驾车预计" + durationMinutes + "分钟");

        // The first 3 km are not counted. With a distance of 7.5, the text is 7.5 − 3.0 = 4.5
        // after roundTo. With 3.0 or less, the text is "0".
        if (getIntent().getDoubleExtra("distance", 0) <= 3.0)
            distanceText.setText("0");
        else
            distanceText.setText("" +
                    PriceCalculator.roundTo(getIntent().getDoubleExtra("distance", 0) - 3.0, 1));

        // The double is appended as Java prints it, so 8.0 appears as "￥8.0". A missing extra
        // gives "￥0.0".
        freightText.setText("￥" + getIntent().getDoubleExtra("freight", 0));
    }

    /**
     * Set when a driving result succeeds and never cleared in this class.
     */
    private boolean routeSearched = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 使用地图sdk前需要先初始化，且必须在setContentView(View)方法之前
        SDKInitializer.initialize(getApplicationContext());

        setContentView(R.layout.order_servicepoint_two_activity);

        // Assigns the field declared near the end of the class.
        userPrefs = getSharedPreferences("user", MODE_PRIVATE);

        // The view ids follow the same naming as the pickup screen, but they are looked up in this
        // screen's own layout.
        mapViewLayout = (RelativeLayout) findViewById(R.id.confirm_delivery_way_one_mapView_layout);
        routeInfoText = (TextView) findViewById(R.id.confirm_delivery_way_one_mapView_text);

        attentionIcon = (ImageView) findViewById(R.id.confirm_delivery_two_attention);

        distanceText = (TextView) findViewById(R.id.confirm_delivery_way_one_distance);
        freightText = (TextView) findViewById(R.id.confirm_delivery_way_one_freight);

        servicePointText = (TextView) findViewById(R.id.confirm_delivery_way_one_servicePoint);
        addressText = (TextView) findViewById(R.id.confirm_delivery_way_one_address);

        nextButton = (Button) findViewById(R.id.next_Btn);

        // 初始化百度地图
        initMapView();

        // Must follow initMapView, which creates mapView.
        baiduMap = mapView.getMap();

        // 初始化线路规划
        routePlanSearch = RoutePlanSearch.newInstance();

        initMap();

        // A left-edge swipe with an edge size of 200 closes the page over a translucent grey
        // scrim.
        swipeBackLayout = getSwipeBackLayout();
        swipeBackLayout.setScrimColor(0x99999999);
        swipeBackLayout.setEdgeSize(200);
        swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);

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
        titleText.setText("配送服务点");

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
                Dialog alert = new Dialog(OrderServicePointTwoActivity.this, R.style.CommonDialogTheme);
                alert.setContentView(R.layout.alert_delivery_point);
                alert.setCanceledOnTouchOutside(true);

                alert.show();
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the pickup screen, there is no loaded-data check here. It forwards the
                // caller's distance extra, not distanceKm, under request code 1987.
                Intent i = new Intent(OrderServicePointTwoActivity.this, ConfirmDeliveryFreightComputeActivity.class);
                i.putExtra("servicePointId", servicePoint.getServiceId());
                i.putExtra("distance", getIntent().getDoubleExtra("distance", 0));

                startActivityForResult(i, 1987);
            }
        });

        // Assigned before the load thread is started.
        handler = new ServicePointTwoMessageHandler(this);
        new Thread(new ServicePointTwoLoadTask(this)).start();

        LoadingCover.showLoadingCover(this, R.id.cover ,null, null);
    }

    @Override
    public void onDestroy() {
        // There is no location client on this screen, so only search, the location layer and the
        // map view are released.
        super.onDestroy();

        // 释放检索
        routePlanSearch.destroy();

        // 关闭定位图层
        baiduMap.setMyLocationEnabled(false);

        // 在activity执行onDestroy时执行mMapView.onDestroy()
        mapView.onDestroy();
        mapView = null;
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
     * Builds the MapView with the built-in zoom, compass and overlooking gestures switched off and
     * inserts it at index 0 with 5 px margins, so the layout's other children draw above it.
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
     * Registers the status listener before the starting zoom of 12 is applied, then sets up zoom
     * controls that read that zoom back.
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

        // Steps the zoom one level; the seek bar follows through onMapStatusChange.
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
                // Skips progress set by code while the bar is untouched, so a map zoom change is
                // not sent back to the map.
                if (!fromUser && !seekBar.isPressed())
                    return;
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
        // The bar may still be null if a status change arrives before initZoomControls has found
        // it.
        if (zoomSeekBar != null)
            zoomSeekBar.setProgress(CommonUtils.scaleToProgress(mapStatus.zoom));
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {

    }

    /**
     * Assigned in onCreate from the "user" preferences file.
     */
    private SharedPreferences userPrefs;

    // 重新查询服务点
    void refresh() {
        // Starts another load task without showing the loading cover.
        new Thread(new ServicePointTwoLoadTask(this)).start();
    }
}
