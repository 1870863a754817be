/*
 * A search entry screen with a text box, clear and submit buttons, a history list and a grid of
 * six fixed hot words. The history is read from the "user" preferences under keys key1 to key10.
 * onCreate registers a barcode broadcast receiver and schedules the keyboard to appear after 998
 * ms. It then shows either the stored history with a clear-all footer, or a single placeholder row
 * with item clicks replaced. clearHistory, isHistoryEmpty and loadHistory share the rule that an
 * empty string marks a missing entry, and onDestroy cancels the timer and unregisters the
 * receiver.
 */
package com.priverix.homepage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.j1j2.priverix.R;
import com.j1j2.utils.adapter.NewSearchHistoryAdapter;
import com.j1j2.utils.widget.swipeback.SwipeBackActivity;
import com.j1j2.utils.widget.swipeback.SwipeBackLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class NewSearchActivity extends SwipeBackActivity {
	/* View相关 */
	private SwipeBackLayout swipeBackLayout;
	private TextView titleText, backBtn;
	EditText searchEdit;
	ImageView clearBtn;
	private Button searchBtn;
	private GridView hotGrid;

	NewSearchHistoryAdapter historyAdapter;
	// 热门搜索数据
	ArrayList hotWords = new ArrayList();
	// 历史记录数据
	List historyList;
	SharedPreferences prefs;
	private ListView historyListView;
	// 底部显示清空历史记录footview
	private View footView;
	// 延迟弹出键盘的计时器
	private Timer timer;

	// 显示没有历史记录的内容
	final void showEmptyHistory() {
		// Removes the clear-all footer if present and fills the list with one placeholder string.
		// Item clicks then go to NoOpItemClickListener, replacing any history click listener.
		if (historyListView.getFooterViewsCount() != 0) {
			historyListView.removeFooterView(footView);
		}
		historyList.clear();
		historyList.add("暂无搜索记录！");
		historyAdapter.notifyDataSetChanged();
		// disable listview item action
		historyListView.setOnItemClickListener(new NoOpItemClickListener(this));
		return;
	}

	// 清空 搜索记录
	public static void clearHistory(SharedPreferences prefs, List data,
			final NewSearchHistoryAdapter adapter) {
		// 更新sharedPreference
		for (int i = 1; i <= 10; i++) {
			// Writes an empty string to each of key1 to key10, committing each key separately,
			// then empties the shown list and refreshes the adapter.
			String key = "key" + i;
			prefs.edit().putString(key, "").commit();
		}
		data.clear();
		adapter.notifyDataSetChanged();
	}

	public static boolean isHistoryEmpty(SharedPreferences prefs) {
		// 返回条件 1、或者sharedPreference没有这个键 2、值为空
		boolean isEmpty = true;
		// Checks all ten keys and stops at the first non-empty one; keys never written read as "",
		// so a fresh install counts as empty.
		for (int i = 1; i <= 10; i++) {
			// 先取得这个key所保持的值
			if (!prefs.getString("key" + i, "").equals("")) {
				isEmpty = false;
				break;
			}
		}
		return isEmpty;
	}

	// 显示历史内容
	private void showHistory() {
		// The footer is added only when none is present, so repeated calls do not stack footers.
		if (historyListView.getFooterViewsCount() == 0) {
			historyListView.addFooterView(footView);
		}
		// The clear-all action is attached to the footer row.
		footView.setOnClickListener(new SearchHistoryClearListener(this));
		// loadHistory appends to historyList without clearing it first.
		loadHistory(prefs);
		historyAdapter.notifyDataSetChanged();
		// listView点击事件
		historyListView.setOnItemClickListener(new NewSearchHistoryItemClickListener(this));
		return;
	}

	private void loadHistory(SharedPreferences prefs) {
		// 取得历史记录
		// 规定1~10
		for (int i = 1; i <= 10; i++) {
			// Reads from key1 upward and stops at the first empty value, so entries after a gap
			// are not shown. With key1="milk", key2="" and key3="cola", only "milk" appears, even
			// though isHistoryEmpty reports that history is present.
			String key = "key" + i;
			// 先取得这个key所保持的值
			String historyKey = prefs.getString(key, "");
			// 如果sharedPreference中有记录并且有记录，则进行下一步处理
			if (!historyKey.equals("")) {
				historyList.add(historyKey);
			} else {
				break;// for it
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_search_activity);
		// The same "user" preference file holds the search history keys.
		prefs = getSharedPreferences("user", Context.MODE_PRIVATE);
		//注册扫码广播接收器
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.barcode.sendBroadcast.NewSearchActivity");
		// receiver comes from the field initializer, which runs before onCreate, so it is non-null
		// here.
		registerReceiver(receiver, filter);
		// 设置滑动返回效果
		swipeBackLayout = getSwipeBackLayout();
		swipeBackLayout.setScrimColor(0x99999999);
		swipeBackLayout.setEdgeSize(200);
		swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);

		// actionBar设置
		LayoutInflater layoutInflater = getLayoutInflater();
		View customView = layoutInflater
				.inflate(R.layout.actionbar_common, null);
		// custom的LayoutParams
		ActionBar.LayoutParams params = new ActionBar.LayoutParams(
				ActionBar.LayoutParams.MATCH_PARENT,
				ActionBar.LayoutParams.MATCH_PARENT, Gravity.LEFT);
		// 获取ActionBar
		ActionBar actionBar = getSupportActionBar();
		// 重新设置显示
		actionBar.setCustomView(customView, params);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);
		// 标题文字
		titleText = (TextView) getSupportActionBar().getCustomView()
				.findViewById(R.id.actionbar_common_title);
		titleText.setText("搜索");
		// 返回事件
		backBtn = (TextView) getSupportActionBar().getCustomView()
				.findViewById(R.id.actionbar_common_backBtn);
		backBtn.setOnClickListener(new SearchButtonClickListener(this));

		// 初始化搜索内容编辑框
		clearBtn = (ImageView) findViewById(R.id.newsearch_activity_clearBtn);
		searchEdit = (EditText) findViewById(R.id.newsearch_activity_editView);

		// 自动弹出键盘
		this.searchEdit.setFocusable(true);
		// Focus is requested now. ShowKeyboardTask runs 998 ms later on the Timer's own background
		// thread.
		this.searchEdit.setFocusableInTouchMode(true);
		this.searchEdit.requestFocus();
		timer = new Timer();
		// 延迟弹出键盘
		timer.schedule(new ShowKeyboardTask(this), 998);
		// 取得searchBtn
		searchBtn = (Button) findViewById(R.id.newsearch_activity_searchBtn);

		// 清空button和编辑搜索框的事件
		clearBtn.setOnClickListener(new ClearSearchTextListener(this));
		// 输入查询按钮事件
		searchBtn.setOnClickListener(new SearchSubmitClickListener(this));
		
		// 增加编辑内容变化联动处理
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));

		// The footer is inflated without a parent and attached later by showHistory.
		historyListView = (ListView) findViewById(R.id.newsearch_activity_history_listview);
		// 初始化历史底部按钮
		footView = LayoutInflater.from(this).inflate(
				R.layout.new_search_history_list_footview, null);

		// 初始化历史记录和adapter
		historyList = new ArrayList();
		// The adapter wraps historyList itself, so the show methods below change its contents in
		// place and then notify it.
		historyAdapter = new NewSearchHistoryAdapter(this, historyList);
		// 如果没有历史记录的处理
		if (isHistoryEmpty(prefs)) {
			showEmptyHistory();
		} else {
			showHistory();
		}

		// showHistory adds the footer before setAdapter is called here; older Android versions
		// require footers to be added before the adapter is set.
		historyListView.setAdapter(historyAdapter);
		// 搜索热词
		hotWords.add("可乐");
		hotWords.add("王老吉");
		hotWords.add("怡宝");
		hotWords.add("牛奶");
		hotWords.add("洗发水");
		hotWords.add("饼干");

		// Each hot word becomes a map under key "row", which SimpleAdapter binds to the grid
		// item's text view.
		List data = new ArrayList();
		for (String hot : (ArrayList<String>) this.hotWords) {
			Map map = new HashMap();
			map.put("row", hot);
			data.add(map);
		}
		// 绑定adapter
		hotGrid = (GridView) findViewById(R.id.newsearch_activity_gridView);
		SimpleAdapter adapter = new SimpleAdapter(this, data,
				R.layout.grid_view_item, new String[] { "row" },
				new int[] { R.id.search_hot_fragment_textView });
		hotGrid.setAdapter(adapter);
		hotGrid.setOnItemClickListener(new SearchSuggestItemClickListener(this));

	}
	
	/**
	 * Created along with the instance, so onCreate's registerReceiver receives this object.
	 */
	private BroadcastReceiver receiver = new SearchBarcodeReceiver(this);
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Cancelling the timer stops a pending keyboard task from running after destroy. The
		// receiver registered in onCreate is unregistered to match.
		if (timer != null)
			timer.cancel();
		if(receiver!=null)
			unregisterReceiver(receiver);
	}

}
