/*
 * Lists a product's recent transaction records on a swipe-back screen with a custom action bar
 * titled 成交记录. onCreate attaches the list's load-more and pull-to-refresh listeners and builds a
 * header that shows the "sell" intent extra highlighted. It then resets pageIndex to 1 and starts
 * GoodsRecordsLoadTask on a new thread, after handler is assigned. pageIndex and pageSize hold the
 * paging position and a step of 20 records.
 */
package com.priverix.homepage;

import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.j1j2.priverix.R;
import com.j1j2.utils.adapter.GoodsDetailsRecordsItemAdapter;
import com.j1j2.utils.widget.PTFListView;
import com.j1j2.utils.widget.swipeback.SwipeBackActivity;
import com.j1j2.utils.widget.swipeback.SwipeBackLayout;
import com.shop.vo.PagedList;
import com.shop.vo.ParsedApiResult;

import java.util.List;

public class NewGoodsDetailsRecordsActivity extends SwipeBackActivity {

    /* View相关 */
    private SwipeBackLayout swipeBackLayout;
    private TextView titleText, backBtn;
    PTFListView listView;
    Handler handler;
    String buyRecordsJson;
    List records;
    //商品基本信息
    ParsedApiResult buyRecordsResult;
    //成交记录数字部分
    PagedList buyRecordsPage;
    int totalPages;

    // 适配器
    GoodsDetailsRecordsItemAdapter recordsAdapter;

    private TextView recordsTitleText;

    /**
     * The page counter starts at 1, and onCreate resets it to 1 again before the first load.
     */
    int pageIndex = 1;
    /**
     * Fixed page size of 20 records.
     */
    private final int pageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_details_records);
        //设置滑动返回效果
        swipeBackLayout = getSwipeBackLayout();
        swipeBackLayout.setScrimColor(0x99999999);
        // Swipe-back tracks only the left edge within a 200px zone, with a semi-transparent scrim.
        swipeBackLayout.setEdgeSize(200);
        swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);

        //actionBar设置
        LayoutInflater layoutInflater = getLayoutInflater();
        View customView = layoutInflater.inflate(
                R.layout.actionbar_common, null);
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
        titleText.setText("成交记录");
        // 返回事件
        backBtn = (TextView) getSupportActionBar().getCustomView()
                .findViewById(R.id.actionbar_common_backBtn);
        // The back button closes this screen through RecordsBackListener.
        backBtn.setOnClickListener(new RecordsBackListener(this));

        //组件初始化
        listView = (PTFListView) findViewById(R.id.goods_details_records_listview);
        recordsTitleText = (TextView) findViewById(R.id.goods_details_records_title);
        // The header wraps the "sell" extra in full-width brackets; a missing extra is
        // concatenated as the text "null".
        SpannableStringBuilder builder = new SpannableStringBuilder(
                "最近成交记录（" + getIntent().getStringExtra("sell") + "）");
        // 颜色设置
        ForegroundColorSpan orangeSizeSpan = new ForegroundColorSpan(
                0xffff9000);
        // The span runs from index 7, just past the seven-character prefix, to length - 1, so only
        // the extra's text is colored and the closing bracket is not. For sell "35", the length is
        // 10 and characters 7 and 8 are colored.
        builder.setSpan(orangeSizeSpan, 7, builder.length() - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        recordsTitleText.setText(builder);

        //获取数据
        handler = new RecordsHandler(this);
        //设置到底部事件
        listView.setOnLoadMoreListener(new GoodsRecordsLoadMoreListener(this));
        // 设置下拉事件
        listView.setOnRefreshListener(new GoodsRecordsRefreshListener(this));
        // Reset to the first page before the initial load thread starts.
        pageIndex = 1;
        // 列表尾文字
        listView.setFooterText("正在加载");
        // handler and both list listeners are set before this thread starts.
        new Thread(new GoodsRecordsLoadTask(this)).start();
    }

    // 返回按钮：关闭页面
    public static class RecordsBackListener implements View.OnClickListener {
        NewGoodsDetailsRecordsActivity ui;

        public RecordsBackListener(NewGoodsDetailsRecordsActivity ui) {
            this.ui = ui;
        }

        @Override
        public void onClick(View v) {
            // Finishing returns to whichever screen started this one.
            ui.finish();
        }
    }

}
