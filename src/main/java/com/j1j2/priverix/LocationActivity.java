/*
 * Lets the user pick a city from a resource list. onCreate first checks the "user" preferences: if
 * a "city" is stored it opens MainActivity and finishes; otherwise it builds the views and starts
 * Baidu location. Each city becomes a KeyValue of name and uppercase pinyin initial, or "#",
 * sorted by CityComparator and shown through SortGroupMemberAdapter. Typing in the filter narrows
 * a new list, while the SectionIndexer methods always read the full sorted cityList.
 */
package com.j1j2.priverix;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.j1j2.utils.adapter.SortGroupMemberAdapter;
import com.j1j2.utils.widget.ClearEditText;
import com.j1j2.utils.widget.SideBar;
import com.j1j2.pinyin.CityComparator;
import com.j1j2.pinyin.PinyinConverter;
import com.shop.vo.KeyValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class LocationActivity extends MyFragmentActivity implements
		SectionIndexer {

	SharedPreferences preferences;

	// 定位
	int selectedIndex = -1;
	LinearLayout titleLayout; // 最上方的城市列表字母标题
	TextView titleCatalog; // 上方的字母显示
	ImageView loadingImage; // 定位时的动画图片
	TextView cityText; // 定位后城市名显示的文本信息

	// 城市
	ListView listView; // 城市列表
	/**
	 * Holds every city in comparator order once initViews runs; filtering never removes entries
	 * from it, and position lookups index into it.
	 */
	List cityList; // 城市列表
	private ClearEditText filterInput; // 过滤输入框
	private TextView noCityText; // 指明城市不存在
	private PinyinConverter pinyinConverter; // 拼音转换器
	private CityComparator cityComparator; // 比较器
	private SideBar sideBar;
	private TextView dialogText;
	SortGroupMemberAdapter cityAdapter; // listView 适配器
	private TextView titleText;

	/***********
	 * 定位
	 ***********/
	public LocationClient locationClient = null;
	public BDLocationListener locationListener = new CityLocationListener(this);

	private void startLocation() {
		locationClient = new LocationClient(getApplicationContext()); // 申明LocationClient类
		locationClient.registerLocationListener(locationListener); // 注册监听函数

		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationMode.Hight_Accuracy);// 设置定位模式
		option.setCoorType("bd09ll");// 返回的定位结果是百度经纬度
		option.setIsNeedAddress(true);// 设置需要地址信息
		option.setNeedDeviceDirect(true);// 返回的定位结果包含手机机头的方向

		locationClient.setLocOption(option);
		locationClient.start();
		// The request is only issued once start() reports the client running; otherwise the
		// started state is logged under the "LocSDK3" tag.
		if (locationClient != null && locationClient.isStarted()) {
			locationClient.requestLocation();
		} else {
			Log.e("LocSDK3", "locClient is null or not started");
			Log.e("LocSDK3", locationClient.isStarted() + "");
		}
	}

	/***********
	 * 生成城市列表
	 ***********/
	private List buildCityList(final String[] sourceCityList) {
		// Returns one KeyValue per source name in source order, with the city name as key and a
		// one-letter group tag as value; sorting is left to the caller.
		List buildArray = new ArrayList();
		for (int i = 0; i < sourceCityList.length; i++) {
			KeyValue item = new KeyValue();
			item.setKey(sourceCityList[i]);

			// Takes the first character of the pinyin and uppercases it, e.g. a name whose pinyin
			// is "beijing" gives "B".
			String firstLetter = pinyinConverter.toPinyin(sourceCityList[i])
					.substring(0, 1).toUpperCase();

			// The pattern must match the whole one-character string, so digits and symbols fail
			// and get "#", which CityComparator sorts after all letters.
			if (firstLetter.matches("[A-Z]"))
				item.setValue(firstLetter.toUpperCase());
			else
				item.setValue("#"); // 默认是中文字符串

			buildArray.add(item);
		}
		return buildArray;
	}

	// 过滤搜索
	void filterCities(String cityName) {
		// A null or empty query restores the full list; otherwise a new list keeps cities whose
		// name contains the query or whose pinyin starts with it.
		List filteredList = new ArrayList();
		if (TextUtils.isEmpty(cityName)) {
			// 如果空就把原来的数据放进去取消筛选
			filteredList = cityList;
			// 显示字母标题
			titleLayout.setVisibility(View.VISIBLE);
			// 隐藏无城市提示
			noCityText.setVisibility(View.GONE);
		} else {
			filteredList.clear();

			Iterator it = cityList.iterator();
			while (it.hasNext()) {
				KeyValue cityItem = (KeyValue) it.next();

				String name = cityItem.getKey();

				// Example: query "bei" keeps a city whose pinyin starts with "bei", and a query of
				// Chinese characters keeps any name containing them anywhere.
				if (name.indexOf(cityName.toString()) != -1
						|| pinyinConverter.toPinyin(name).startsWith(
								cityName.toString())) {
					filteredList.add(cityItem);
				}
			}
		}
		// 根据a-z进行排序
		Collections.sort(filteredList, cityComparator);
		// The result is sorted with the same comparator before the adapter gets it; for an empty
		// query this sorts cityList itself, which is already in that order.
		cityAdapter.updateListView(filteredList);

		if (filteredList.size() == 0) {
			noCityText.setVisibility(View.VISIBLE);
		} else {
			noCityText.setVisibility(View.GONE);
		}
	}

	// 初始化各种编件
	private void initViews() {
		// 定位部分
		loadingImage = (ImageView) findViewById(R.id.location_activity_loading_img);
		cityText = (TextView) findViewById(R.id.location_activity_city);
		titleLayout = (LinearLayout) findViewById(R.id.location_activity_title_layout);
		titleCatalog = (TextView) findViewById(R.id.location_activity_title_catalog);
		noCityText = (TextView) findViewById(R.id.location_activity_no_city);

		// The converter and comparator must exist before buildCityList and the sort below, which
		// both use them.
		pinyinConverter = PinyinConverter.getInstance();
		cityComparator = new CityComparator();
		sideBar = (SideBar) findViewById(R.id.location_activity_sidebar);
		dialogText = (TextView) findViewById(R.id.location_activity_dialog);
		sideBar.setTextView(dialogText);
		// 载入动画
		loadingImage.setAnimation(AnimationUtils.loadAnimation(this,
				R.anim.location_loading_rotate));

		// 设置右侧触摸监听
		sideBar.setOnTouchingLetterChangedListener(new LocationSectionIndexListener(this));

		// 城市部分
		listView = (ListView) findViewById(R.id.location_activity_country_listview);
		listView.setOnItemClickListener(new CityItemClickListener(this));

		// Built and sorted before the adapter is created, so the adapter and the section lookups
		// start from the same ordered cityList.
		cityList = buildCityList(getResources().getStringArray(
				R.array.city_data));

		// 排序
		Collections.sort(cityList, cityComparator);
		// 适配器的初始化
		cityAdapter = new SortGroupMemberAdapter(this, cityList);
		// 载入列表
		listView.setAdapter(cityAdapter);
		listView.setOnScrollListener(new CityListScrollListener(this));

		// 过滤输入
		filterInput = (ClearEditText) findViewById(R.id.location_activity_filter);
		// Attached last, once cityList and cityAdapter exist, since filterCities reads the first
		// and updates the second.
		filterInput.addTextChangedListener(new FilterTextWatcher(this));
	}

	@Override
	public int getPositionForSection(int section) {
		// Linear scan for the first city whose tag starts with the section code; e.g. section 66
		// ('B') returns the index of the first "B" city, and a letter with no cities returns -1.
		for (int i = 0; i < cityList.size(); i++) {
			String item = ((KeyValue) cityList.get(i)).getValue();
			if (item.toUpperCase().charAt(0) == section) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Returns the character code of the item's tag, e.g. "B" gives 66 and "#" gives 35; the
	 * position must be valid in the full cityList.
	 */
	@Override
	public int getSectionForPosition(int position) {
		// 返回拼音的首字符
		return ((KeyValue) cityList.get(position)).getValue().charAt(0);
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.location_activity);

		// location title
		LayoutInflater inflater = this.getLayoutInflater();

		View customTitleView = inflater.inflate(R.layout.actionbar_location,
				null);

		// Obtain the LayoutParams for the Custom View
		ActionBar.LayoutParams params = new ActionBar.LayoutParams(
				ActionBar.LayoutParams.MATCH_PARENT,
				ActionBar.LayoutParams.MATCH_PARENT,
				Gravity.LEFT);
		com.actionbarsherlock.app.ActionBar ab = getSupportActionBar();
			ab.setCustomView(customTitleView, params);
		ab.setDisplayShowHomeEnabled(false);
		ab.setDisplayShowTitleEnabled(false);
		// A single flag here sets the whole display-option mask, so only the custom title view
		// stays enabled.
		ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		ab.setDisplayShowCustomEnabled(true);

		titleText = (TextView) getSupportActionBar().getCustomView()
				.findViewById(R.id.actionbar_location_title);
		titleText.setText("选择城市");

		// The same "user" preferences file holds LoginActivity's remembered credentials.
		preferences = this.getSharedPreferences("user", Context.MODE_PRIVATE);

		// check last user status
		String lastCity = preferences.getString("city", "nocity");
		// "nocity" is the default when no "city" key is stored, so any saved value, even an empty
		// one, skips this screen; the return keeps initViews and startLocation from running.
		if (!lastCity.equals("nocity")) {
			// 如果城市信息有了，就跳过该页面
			final Intent mainIntent = new Intent(this, MainActivity.class);
			// 跳转
			LocationActivity.this.startActivity(mainIntent);

			LocationActivity.this.finish();
			return;
		}

		// 初始化视图
		initViews();
		// 启动定位
		startLocation();
	}

	@Override
	protected void onDestroy() {
		// locationClient stays null when onCreate returned early, so it is only stopped if
		// startLocation ran.
		if (locationClient != null) {
			locationClient.stop();
		}
		super.onDestroy();
	}
}
