/*
 * Map screen for refining an address. onCreate initialises the Baidu map SDK before inflating the
 * layout and reads the "address" extra. It builds a MapView in code and inserts it into the map
 * layout, then searches for that address as a keyword in 长沙, with results delivered to
 * PoiSearchResultListener. showCoordinate writes a chosen point as highlighted text and recentres
 * the map on it at zoom 15. onPause, onResume and onDestroy forward to the MapView, and onDestroy
 * also releases the search.
 */
package com.j1j2.priverix.individualcenter;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.j1j2.priverix.R;
import com.j1j2.utils.adapter.NewRegisterConfirmLocationAdapter;
import com.j1j2.utils.widget.swipeback.SwipeBackActivity;
import com.j1j2.utils.widget.swipeback.SwipeBackLayout;

public class AddressAddNewLocationActivity extends SwipeBackActivity {
	private SwipeBackLayout swipeBackLayout;
	private TextView titleView, backButton,addressText,coordinateText;
	private Button confirmButton;
	private RelativeLayout mapLayout;
	/**
	 * These package-private fields can be read and set by the listener classes in this package
	 * that receive this activity.
	 */
	ListView resultList;
	NewRegisterConfirmLocationAdapter resultAdapter;
	int pageIndex=0;
	PoiResult poiResult;
	String address;
	
	private MapView mapView = null;
	BaiduMap baiduMap = null;
	private BaiduMapOptions mapOptions = null;
	private PoiSearch poiSearch;
	private MyLocationConfiguration.LocationMode locationMode;
	/**
	 * Created with this activity when the field is initialised; it is attached to poiSearch in
	 * onCreate, once the search object exists.
	 */
	OnGetPoiSearchResultListener poiListener = new PoiSearchResultListener(AddressAddNewLocationActivity.this);
	boolean isFirstLocate = true;
	// 显示坐标并将地图移动到该位置
	final void showCoordinate(LatLng location) {
		// The text puts longitude first: a point at latitude 28.2, longitude 112.9 reads
		// "(112.9,28.2)".
		coordinateText.setText("(" + location.longitude + "," + location.latitude + ")");
		// 构建一个要处理的字符串
		SpannableStringBuilder builder = new SpannableStringBuilder(coordinateText.getText());
		// 使用ForegroundColorSpan，将指定子串的颜色设置为橘色
		ForegroundColorSpan colorEntryPoint = new ForegroundColorSpan(0xFFFF9900);
		// The span runs from index 1 to length-1 (exclusive), so only the text inside the
		// parentheses turns orange. For "(112.9,28.2)", which is 12 characters long, indices 1 to
		// 10 cover "112.9,28.2". 0xFFFF9900 is a fully opaque orange.
		builder.setSpan(colorEntryPoint, 1, builder.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// 将经纬度文本更换为字符串构造器
		coordinateText.setText(builder);
		// 更新地图位置
		MapStatus.Builder mapBuilder = new MapStatus.Builder();
		// 设置最新的位置
		mapBuilder.target(location);
		// 缩放比例
		mapBuilder.zoom(15.0f);
		// Zoom 15 is closer than the 12 set in enableMyLocation, so showing a point both recentres
		// the map and zooms in.
		MapStatusUpdate mapUpdate = MapStatusUpdateFactory.newMapStatus(mapBuilder.build());
		// 更新地图中心点
		baiduMap.setMapStatus(mapUpdate);
	}
	public void enableMyLocation() {
		// 普通地图样式
		baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
		// 开启定位图层
		baiduMap.setMyLocationEnabled(true);
		// 缩放级别为12
		MapStatus.Builder mapStatusBuilder = new MapStatus.Builder();
		// Sets the starting zoom; it applies before any point is shown.
		mapStatusBuilder.zoom(12.0f);
		MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(mapStatusBuilder.build());
		baiduMap.setMapStatus(update);
	}
	/**
	 * Building the view in code lets the options (no zoom controls, no compass) be passed at
	 * construction. Adding it at index 0 places it under the layout's other children, so they draw
	 * on top. The 5-pixel margins inset it on every side.
	 */
	public void initMapView() {
		mapOptions = new BaiduMapOptions();
		mapOptions.zoomControlsEnabled(false);
		mapOptions.compassEnabled(false);
		// 获得MapView
		mapView = new MapView(this, mapOptions);
		// 加入到新的布局中
		android.widget.RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		params.setMargins(5, 5, 5, 5);
		mapLayout.addView(mapView, 0, params);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The SDK must be initialised before any map view exists, so this call comes before
		// setContentView and initMapView.
		SDKInitializer.initialize(getApplicationContext());
		
		// 设置要打开的页面内容的Layout ID
		setContentView(R.layout.address_add_new_location_activity);
		
		addressText=(TextView) findViewById(R.id.new_register_confirm_location_address);
		coordinateText=(TextView) findViewById(R.id.new_register_confirm_location_coordinate);
		mapLayout=(RelativeLayout) findViewById(R.id.new_register_confirm_location_map_layout);
		resultList=(ListView) findViewById(R.id.new_register_confirm_location_list);
		confirmButton=(Button) findViewById(R.id.new_register_confirm_location_confirmBtn);
		// The same string is both displayed and used as the search keyword at the end of onCreate.
		address=getIntent().getStringExtra("address");
		addressText.setText(address);
		// Requires mapLayout to be bound, and must run before mapView.getMap() below.
		initMapView();
		// 设置地图样式
		locationMode = MyLocationConfiguration.LocationMode.NORMAL;
		// 获取BaiduMap
		baiduMap = mapView.getMap();
		// The listener is attached before searchInCity runs; results arrive later through
		// poiListener.
		poiSearch = PoiSearch.newInstance();
		poiSearch.setOnGetPoiSearchResultListener(poiListener);
		enableMyLocation();
		
		// 设置滑动返回
		swipeBackLayout = getSwipeBackLayout();
		swipeBackLayout.setScrimColor(0x99999999);
		swipeBackLayout.setEdgeSize(200);
		// 左边缘
		swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
		
		// 找到ActionBar
		ActionBar bar = getSupportActionBar();
		// 加载自定义View
		View actionbar_common = getLayoutInflater().inflate(R.layout.actionbar_common, null);
		// 设置ActionBar左、右样式
		ActionBar.LayoutParams params = new ActionBar.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.LEFT);

		bar.setCustomView(actionbar_common,params);
		bar.setDisplayShowHomeEnabled(false);   
		bar.setDisplayShowTitleEnabled(false);
		bar.setDisplayOptions(android.app.ActionBar.DISPLAY_SHOW_CUSTOM);
		bar.setDisplayShowCustomEnabled(true);		

		// 设置ActionBar标题
		titleView = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.actionbar_common_title);
		titleView.setText("编辑详细地址");
		backButton = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.actionbar_common_backBtn);

		// 监听返回按钮事件
		backButton.setOnClickListener(new AddressAddNewLocationBackListener(AddressAddNewLocationActivity.this));
		confirmButton.setOnClickListener(new LocationConfirmClickListener(AddressAddNewLocationActivity.this));
		
		/*在长沙市内检索该地址*/
		poiSearch.searchInCity(new PoiCitySearchOption().city("长沙").keyword(address));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the search and the map view. mapView is then cleared, so it must not be used
		// after this point.
		poiSearch.destroy();
		mapView.onDestroy();
		mapView = null;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pauses map rendering together with the activity; onResume restarts it.
		mapView.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		mapView.onResume();
	}
}
