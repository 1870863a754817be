/*
 * Shows a product's text-and-image detail page in a WebView under a custom action bar titled 图文详情.
 * onCreate configures the WebView, the swipe-back edge and the back button, then shows the loading
 * cover. Last, it starts GoodsDetailsWebViewLoadTask on a new thread, after handler is assigned.
 */
package com.priverix.homepage;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.j1j2.priverix.R;
import com.telneza.utils.LoadingCover;
import com.j1j2.utils.widget.swipeback.SwipeBackActivity;
import com.j1j2.utils.widget.swipeback.SwipeBackLayout;
import com.shop.vo.ParsedApiResult;
import com.shop.vo.ProductDetail;

public class NewGoodsDetailsWebViewActivity extends SwipeBackActivity {

    /* View相关 */
    private SwipeBackLayout swipeBackLayout;
    private TextView titleText, backBtn;
    WebView webView;
    Handler handler;
    String detailsJson;
    //商品基本信息
    ProductDetail goodsInfo;
    ParsedApiResult response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_goods_details_webview_activity);
        webView = (WebView) findViewById(R.id.new_goods_details_webView);
        WebSettings webSettings = webView.getSettings();
        //设置适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // A single-column layout with the wide viewport disabled fits page content to the screen
        // width instead of a desktop-width viewport.
        webSettings.setUseWideViewPort(false);

        //设置滑动返回效果
        swipeBackLayout = getSwipeBackLayout();
        swipeBackLayout.setScrimColor(0x99999999);
        // Swipe-back tracks only the left edge within a 200px zone.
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
        titleText.setText("图文详情");
        // 返回事件
        backBtn = (TextView) getSupportActionBar().getCustomView()
                .findViewById(R.id.actionbar_common_backBtn);
        // The back button is found in the custom view installed just above, so the action bar must
        // be configured first.
        backBtn.setOnClickListener(new GoodsDetailsWebViewClickListener(this));

        // handler is assigned before the load thread starts, so the field is already set when that
        // thread runs.
        handler = new GoodsDetailsWebViewHandler(this);
        // The cover is shown before loading starts, so it is up while the page content is fetched.
        LoadingCover.showLoadingCover(this, R.id.cover, null, null);
        // 开始取得网页内容并显示
        new Thread(new GoodsDetailsWebViewLoadTask(this)).start();
    }

}
