/*
 * Lists the user's orders of one type in a pull-to-refresh list that loads further pages on
 * demand. onCreate reads orderType from the Intent, sets the title from it, wires refresh,
 * load-more and swipe-back, sets pageIndex to 1 and starts LoadOrdersTask on a background thread
 * with OrdersListHandler as the handler. loadOrders, confirmReceipt and refresh each start a
 * background task, and the first two also show the loading cover. onActivityResult finishes this
 * screen with its own result code when a started screen returns one of three result codes.
 */
package com.j1j2.priverix.individualcenter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.j1j2.priverix.R;
import com.telneza.utils.Constants;
import com.telneza.utils.LoadingCover;
import com.j1j2.utils.adapter.NewOrderItemAdapter;
import com.j1j2.utils.widget.JPTFListView;
import com.j1j2.utils.widget.swipeback.SwipeBackActivity;
import com.j1j2.utils.widget.swipeback.SwipeBackLayout;
import com.shop.vo.PagedList;
import com.shop.vo.ParsedApiResult;

import java.util.List;

// 订单列表
public class OrdersActivity extends SwipeBackActivity {
    private SwipeBackLayout swipeBackLayout;
    private TextView titleText;
    private TextView backButton;

    NewOrderItemAdapter adapter;
    JPTFListView listView;

    Handler handler;

    SharedPreferences userPrefs;
    List orderList;
    List orders;
    PagedList orderPage;

    RelativeLayout emptyLayout;

    ParsedApiResult ordersResult;
    String readStateJson;

    ParsedApiResult confirmReceiveResult;
    ParsedApiResult readStateResult;

    /**
     * Page size, fixed at 10.
     */
    private final int pageSize = 10;

    /**
     * 1-based; onCreate, refresh and pull-to-refresh all reset it to 1.
     */
    int pageIndex;
    int loadedCount;

    int orderType;

    String ordersJson;
    String confirmReceiveJson;

    @Override
    public void onBackPressed() {
        // Back goes through scrollToFinishActivity, the same call the swipe callback uses, rather
        // than the default back handling.
        scrollToFinishActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.orders_activity);

        userPrefs = getSharedPreferences("user", MODE_PRIVATE);

        swipeBackLayout = getSwipeBackLayout();
        swipeBackLayout.setScrimColor(0x99999999);
        swipeBackLayout.setEdgeSize(200);
        swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);

        emptyLayout = (RelativeLayout) findViewById(R.id.orders_list_fragment_empty);

        // The caller must supply extras: with none, getExtras() returns null and this line throws.
        // A bundle without the key gives 0, the all-orders title.
        orderType = getIntent().getExtras().getInt("orderType");

        View customView = getLayoutInflater().inflate(R.layout.actionbar_order, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.LEFT);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setCustomView(customView, params);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowCustomEnabled(true);

        titleText = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.actionbar_order_title);
        // Maps the order type to a title. Values other than 0, 1, 4, 16, 32 and 256 leave the
        // layout's default title text.
        switch(orderType) {
            case 0:
                titleText.setText("全部订单");
                break;
            case 1:
                titleText.setText("已下单订单");
                break;
            case 4:
                titleText.setText("处理中订单");
                break;
            case 16:
                titleText.setText("到达服务点订单");
                break;
            case 32:
                titleText.setText("待评价订单");
                break;
            case 256:
                titleText.setText("已退订订单");
                break;
        }

        backButton = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.actionbar_order_backBtn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        listView = (JPTFListView) findViewById(R.id.order_activity_ptf_listview);

        handler = new OrdersListHandler(this);

        listView.setOnLoadMoreListener(new JPTFListView.OnMoreListener() {

            @Override
            public void onMore(JPTFListView listView) {
                // A new OrdersLoadMoreListener is made for each load-more request.
                new OrdersLoadMoreListener(OrdersActivity.this).onLoadMore();
            }

        });

        listView.setOnRefreshListener(new JPTFListView.OnRefreshListener() {
            @Override
            public void onRefresh(JPTFListView listView) {
                // Pull-to-refresh first restarts from page 1 and starts a reload, then runs
                // OrdersRefreshListener.
                listView.setFooterText("正在加载");

                pageIndex = 1;

                loadOrders("0");
                new OrdersRefreshListener(OrdersActivity.this).onRefresh();
            }
        });

        swipeBackLayout.setCallBack(new SwipeBackLayout.CallBack() {
            @Override
            public boolean swipeBack() {
                // Returns true after starting the finish.
                scrollToFinishActivity();

                return true;
            }
        });

        // The first load starts from page 1.
        pageIndex = 1;

        listView.setFooterText("正在加载");

        new Thread(new LoadOrdersTask(this)).start();

        LoadingCover.showLoadingCover(this, R.id.cover, null, null);
    }

    /**
     * Loads page pageIndex of the orders of this orderType.
     */
    public void loadOrders(final String collectionOrderFlag) {
        // Returns at once. Each call starts its own thread, so calls made close together run at
        // the same time.
        new Thread(new LoadOrdersTask(this)).start();

        LoadingCover.showLoadingCover(this, R.id.cover, null, null);
    }

    // 确认收货
    public void confirmReceipt(String orderId) {
        // The order id is handed to the task; the screen is covered until it reports back.
        new Thread(new ConfirmOrderTask(this, orderId)).start();
        LoadingCover.showLoadingCover(this, R.id.cover, null, null);
    }

    // 刷新订单列表
    void refresh() {
        // Resets to page 1 before loading, unlike a bare loadOrders call.
        pageIndex = 1;
        loadOrders("0");
    }

    @Override
    protected void onActivityResult(int requestCode,
                          int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The three result codes differ, so at most one branch runs for a given result. Each
        // branch sets this screen's own result and closes it.
        if(resultCode == 1654) {
            setResult(18764);

            finish();
        }

        if (requestCode == 1987 && resultCode == 1987) {
            setResult(18765);
            finish();
        }

        if(resultCode == 18766){
            setResult(18766);
            finish();
        }
    }
}
