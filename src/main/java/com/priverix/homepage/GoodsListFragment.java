/*
 * Shows a paged list of goods of one kind, chosen by the arguments' "postTpye" value, with an
 * order-cutoff countdown bar and, for keyword search (type 4), a related-goods list. onCreateView
 * builds the views, a GoodsListHandler and the helper listeners, then starts loader threads.
 * GoodsListHandler handles results by message code: it reads fields such as pageInfo and pageGoods
 * and advances pageNo and totalPages. The helper classes hold this fragment and use its
 * package-visible fields directly, so those fields form a contract across the package. A
 * transparent window overlay and the time-refresh receiver are set up in onCreateView and released
 * in onDestroyView.
 */
package com.priverix.homepage;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.FragmentTabHost;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.j1j2.priverix.R;
import com.j1j2.priverix.TransactionListenerFragment;
import com.telneza.utils.LoadingCover;
import com.telneza.utils.ShopApi;
import com.j1j2.utils.adapter.GoodsItemAdapter;
import com.j1j2.utils.widget.PTFListView;
import com.shop.vo.Product;
import com.shop.vo.ParsedApiResult;

import java.util.ArrayList;
import java.util.List;

public class GoodsListFragment extends TransactionListenerFragment {
    /**
     * Items addressed by selectedIndex in onActivityResult and handler case 16; onCreateView
     * starts it as an empty list.
     */
    List goodsList;
    GoodsItemAdapter relatedAdapter;
    List relatedGoods;
    List pageGoods;
    PTFListView relatedListView;
    List eventGoods;
    List newGoods;
    ParsedApiResult goodsResult;
    ParsedApiResult cartResult;
    ParsedApiResult deliveryTimeResult;
    ParsedApiResult relatedGoodsResult;
    ParsedApiResult productRemainsResult;
    PTFListView listView;
    private View footerView;
    GoodsItemAdapter goodsAdapter = null;
    private Button addButton;
    private TextView backButtonView;
    private TextView actionTitleView;
    private FragmentTabHost tabHost;
    private FrameLayout tabContent;
    Bundle arguments;
    /**
     * Paging data for the last list result; handler case 0 reads its total count for the result
     * text and its page count for totalPages.
     */
    com.shop.vo.PagedList pageInfo;
    String goodsJson;
    String cartJson;
    String deliveryTimeJson;
    /**
     * Next page to request: set to 1 in onCreateView, raised by one in handler case 0 after each
     * page, and compared with totalPages by LoadMoreListener.
     */
    int pageNo;
    int defaultPage = 1;
    /**
     * Sent as a string with every query built in getSearchQuery.
     */
    private final int pageSize = 20;
    /**
     * Stays 0 until the first page arrives, so LoadMoreListener's check pageNo <= totalPages (1 <=
     * 0) starts no load before then.
     */
    int totalPages;
    /**
     * Full-window overlay returned by addOverlayLayout; emptied by onLowMemory and
     * ContentClearHandler, detached in onDestroyView.
     */
    FrameLayout coverLayout;
    Handler messageHandler;
    String searchKey;
    RelativeLayout contentLayout;
    RelativeLayout emptyContentLayout;
    RelativeLayout emptyLayout;
    TextView searchNumView;
    com.shop.vo.ShoppingCart cartInfo;
    TextView hourView;
    TextView minuteView;
    TextView secondView;
    TextView timeTitleView;
    String productRemainsJson;
    String relatedGoodsJson;
    com.shop.vo.OrderAvailability cutoffTime;
    /**
     * Remaining time until cutoffTime in milliseconds; handler cases 7 and 8 compute it and pass
     * it to the countdown timer.
     */
    long countdownMillis;
    /**
     * Split form of the remaining time; elements 1 to 4 fill the hour, minute, second and
     * after-the-dot text.
     */
    long[] countdownParts;
    RelativeLayout loginOutLayout;
    SharedPreferences userPrefs;
    private int delayMillis = 1000;
    private int clearCount = 0;
    com.shop.vo.ProductSales updateInfo;
    /**
     * -1 means no item is chosen; any other value must be a valid index into goodsList.
     */
    int selectedIndex = -1;
    /**
     * True only while onLowMemory empties the overlay; ContentClearHandler also resets it to
     * false.
     */
    boolean clearing = false;
    private Handler clearHandler = new ContentClearHandler(this);
    private BroadcastReceiver timeReceiver = new TimeRefreshReceiver(this);
    /**
     * Null until the first countdown message; GoodsListHandler creates a timer only while this is
     * null.
     */
    CountDownTimer countDownTimer = null;
    /**
     * When true, search screens (type 4) show the related-goods area and load it after each list
     * result; when false, both content layouts are hidden.
     */
    boolean showCover = true;

    /**
     * Adds a transparent, window-sized FrameLayout on top of the activity's decor view and returns
     * it. It sits in the decor view, not in this fragment's view, so views added to it cover the
     * whole window and it stays attached until onDestroyView removes it.
     */
    private FrameLayout addOverlayLayout() {
        Activity targetActivity = getActivity();
        Window window = targetActivity.getWindow();
        ViewGroup rootView = (ViewGroup) window
                .getDecorView();
        FrameLayout layout = new FrameLayout(getActivity());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.FILL_PARENT,
                FrameLayout.LayoutParams.FILL_PARENT);
        layout.setLayoutParams(params);
        layout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(layout);
        return layout;
    }

    /**
     * Replaces the argument bundle; onCreateView later reassigns arguments from getArguments().
     */
    public void setExtras(Bundle extras) {
        this.arguments = extras;
    }

    /**
     * Builds the query for the current page: type 1 uses sale goods, 3 new products, 4 the
     * arguments' "key"; any other type returns fixed text that is not a query. Example: type 3
     * with pageNo 2 calls queryNewProductsSimple("2", "20").
     */
    final String getSearchQuery() {
        switch (this.arguments.getInt("postTpye")) {
            case 1:
                return ShopApi.querySaleGoodsSimple(String.valueOf(this.pageNo), String.valueOf(this.pageSize));
            case 3:
                return ShopApi.queryNewProductsSimple(String.valueOf(this.pageNo), String.valueOf(this.pageSize));
            case 4:
                String key;
                key = this.arguments.getString("key");
                return ShopApi.queryProductsByKey(String.valueOf(this.pageNo), String.valueOf(this.pageSize), key);
            default:
                return "无类型";
        }
    }

    /**
     * Starts a GoodsListLoader thread and then shows the loading cover; the load uses the current
     * pageNo, which this method does not reset.
     */
    public void loadFirstPage() {
        new Thread(new GoodsListLoader(this)).start();
        LoadingCover.showLoadingCover(getActivity(), R.id.cover, null, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on result code 5 with data: the list is redrawn, and if an item is selected a
        // ProductRemainLoader runs for its product id, whose result handler case 16 applies.
        if (data != null && resultCode == 5) {
            this.goodsAdapter.notifyDataSetChanged();
            if (this.selectedIndex != -1) {
                new Thread(new ProductRemainLoader(this, ((Product) this.goodsList.get(this.selectedIndex)).getProductId())).start();
            }
        }
        // The two codes are joined without a separator, so request 12345 with result 5 logs
        // "123455".
        Log.e("onActivityResult", "" + requestCode + resultCode);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only search results (type 4) get the custom action bar: the title shows the key in
        // quotes, a back button, and a button relabelled to open the search screen. It is rebuilt
        // on every resume.
        if (this.arguments.getInt("postTpye") == 4) {
            // 获取自定义Actionbar布局

            View barView = getActivity().getLayoutInflater().inflate(R.layout.actionbar_address_manager, null);
            ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT, Gravity.LEFT);
            // 显示Actionbar自定义布局
            ActionBar actionBar = getSherlockActivity().getSupportActionBar();
            actionBar.setCustomView(barView, params);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setDisplayShowCustomEnabled(true);

            // 初始化自定义布局对象
            this.actionTitleView = (TextView) getSherlockActivity().getSupportActionBar().getCustomView()
                    .findViewById(R.id.address_manager_title);
            this.actionTitleView.setText("\"" + this.arguments.getString("key") + "\"搜索结果");

            // 初始化自定义布局对象
            this.backButtonView = (TextView) getSherlockActivity().getSupportActionBar().getCustomView()
                    .findViewById(R.id.address_manager_backBtn);
            this.backButtonView.setOnClickListener(new BackClickListener(this));

            // 初始化自定义布局对象
            this.addButton = (Button) getSherlockActivity().getSupportActionBar().getCustomView()
                    .findViewById(R.id.address_manager_addBtn);
            this.addButton.setText("搜索");
            this.addButton.setOnClickListener(new SearchOpenClickListener(this));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 注册时间更新广播接收器
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.j1j2.MainActivity.Time.Refresh");
        // The receiver is registered once per view creation and unregistered in onDestroyView, so
        // these two calls must stay paired.
        getActivity().registerReceiver(this.timeReceiver, filter);

        View rootView = inflater.inflate(R.layout.goods_list_fragment, container, false);
        this.contentLayout = (RelativeLayout) rootView.findViewById(R.id.goods_list_fragment_relative_content);
        this.emptyContentLayout = (RelativeLayout) rootView.findViewById(R.id.goods_list_fragment_relative_empty);
        this.relatedListView = (PTFListView) rootView.findViewById(R.id.goods_list_fragment_relative_listview);
        this.emptyLayout = (RelativeLayout) rootView.findViewById(R.id.goods_list_fragment_empty);
        this.searchNumView = (TextView) rootView.findViewById(R.id.goods_list_fragment_searchNum);

        // 顶部时间栏初始化
        View timeView = rootView.findViewById(R.id.place_order_time_includ);
        this.loginOutLayout = (RelativeLayout) timeView.findViewById(R.id.place_order_time_loginout);
        this.hourView = (TextView) timeView.findViewById(R.id.place_order_time_hour);
        this.minuteView = (TextView) timeView.findViewById(R.id.place_order_time_minute);
        this.secondView = (TextView) timeView.findViewById(R.id.place_order_time_second);
        this.timeTitleView = (TextView) timeView.findViewById(R.id.place_order_time_title);
        // The "is_login" flag in these preferences picks the startup path below and is read again
        // by TimeRefreshReceiver.
        this.userPrefs = getActivity().getSharedPreferences("user",
                Activity.MODE_PRIVATE);

        this.listView = (PTFListView) rootView.findViewById(R.id.goods_list_fragment_listview);
        this.listView.setIsThirdSot(true);

        this.footerView = LayoutInflater.from(this.getActivity()).inflate(R.layout.third_sort_fragment_footview,
                null);
        TextView footTextView = (TextView) this.footerView.findViewById(R.id.third_sort_fragment_footview_moregoods_text);
        // The spans run from 0 to the full length, so the whole footer text is colored and
        // underlined.
        SpannableStringBuilder ssb = new SpannableStringBuilder(footTextView.getText());
        ssb.setSpan(new ForegroundColorSpan(0xff1770b2), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new UnderlineSpan(), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        footTextView.setText(ssb);
        this.listView.addFooterView(this.footerView);
        this.footerView.setOnClickListener(new GoodsApplyClickListener(this));

        // A new overlay is added to the window each time the view is created; onDestroyView
        // removes it.
        this.coverLayout = this.addOverlayLayout();

        this.goodsList = new ArrayList();
        this.tabHost = (FragmentTabHost) this.getActivity().findViewById(R.id.main_activity_tabhost);
        this.tabContent = (FrameLayout) this.getActivity().findViewById(R.id.main_activity_realtabcontent);
        // The bundle must be non-null: getString here and getInt in the handler and onResume are
        // called on it without a check.
        this.arguments = this.getArguments();
        this.searchKey = this.arguments.getString("key");

        // Created in onCreateView, so its messages run on the thread that runs onCreateView; it
        // exists before any loader thread below starts.
        this.messageHandler = new GoodsListHandler(this);

        this.listView.setOnLoadMoreListener(new LoadMoreListener(this));
        this.listView.setOnRefreshListener(new DelayCallbackListener(this));
        this.listView.setOnItemClickListener(new GoodsItemClickListener(this));
        this.relatedListView.setOnItemClickListener(new SearchResultItemClickListener(this));

        // The first request is page 1, and the footer shows a loading text until results arrive.
        this.pageNo = 1;
        this.listView.setFooterText("正在加载");

        // 登陆、退出菜单的显示与隐藏
        if (this.userPrefs.getBoolean("is_login", false)) {
            this.loginOutLayout.setVisibility(View.INVISIBLE);
            new Thread(new UserInfoLoader(this)).start();
        } else {
            this.loginOutLayout.setVisibility(View.VISIBLE);
        }

        // When logged in, the list is not requested here: handler cases 4 and 5 start the
        // GoodsListLoader after storing or clearing the cart selection. When logged out, the first
        // page is requested at once. Both paths show the loading cover.
        if (this.userPrefs.getBoolean("is_login", false)) {
            new Thread(new UserSummaryLoader(this)).start();
            LoadingCover.showLoadingCover(getActivity(), R.id.cover, null, null);
        } else {
            new Thread(new GoodsListLoader(this)).start();
            LoadingCover.showLoadingCover(getActivity(), R.id.cover, null, null);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The overlay lives in the activity's decor view, so it must be detached here or it stays
        // on the window after this view is gone.
        ViewGroup overlayParent = (ViewGroup) this.coverLayout.getParent();
        if (overlayParent != null) {
            overlayParent.removeView(this.coverLayout);
        }
        if (this.timeReceiver != null) {
            getActivity().unregisterReceiver(this.timeReceiver);
        }
    }

    @Override
    public void onLowMemory() {
        // The flag is true only during the removal; a failure is printed and the flag is still
        // reset before super runs.
        this.clearing = true;

        try {
            this.coverLayout.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.clearing = false;

        super.onLowMemory();
    }
}
