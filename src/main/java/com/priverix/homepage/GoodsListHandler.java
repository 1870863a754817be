/*
 * Applies the results of the goods list's background loads on the thread where it was created, the
 * one running the fragment's onCreateView. Each message code picks one update: -1, 0 and 1 finish
 * a list load, 4 and 5 store or clear the cart selection and then start the list load, 7 and 8
 * start the cutoff countdown, 11 fills the related-goods list, and 16 updates one item's remains.
 * The remaining codes hide the loading cover, show a short toast, or both. It reads and writes the
 * fragment's fields directly, so the views and data a case uses must be set before its message is
 * handled.
 */
package com.priverix.homepage;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.j1j2.priverix.MainApplication;
import com.j1j2.priverix.R;
import com.telneza.utils.CommonUtils;
import com.telneza.utils.LoadingCover;
import com.j1j2.utils.adapter.GoodsItemAdapter;
import com.shop.vo.Product;

import java.util.ArrayList;
import java.util.List;

class GoodsListHandler extends Handler {

    final GoodsListFragment fragment;

    GoodsListHandler(GoodsListFragment goodsListFragment) {
        this.fragment = goodsListFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // A list load that ends without a page still lets search screens (type 4 with
            // showCover) show the related-goods area and start its load under a new cover; other
            // screens hide both layouts.
            case -1:
                LoadingCover.hideCover(this.fragment.getActivity(),
                        R.id.cover);

                if (this.fragment.showCover) {
                    if (this.fragment.arguments.getInt("postTpye") == 4) {
                        this.fragment.contentLayout.setVisibility(View.VISIBLE);
                        this.fragment.emptyContentLayout
                                .setVisibility(View.GONE);
                        new Thread(new RelativeGoodsLoader(this.fragment))
                                .start();
                        LoadingCover.showLoadingCover(
                                this.fragment.getActivity(), R.id.cover, null,
                                null);
                    } else {
                        this.fragment.contentLayout.setVisibility(View.GONE);
                        this.fragment.emptyContentLayout.setVisibility(View.GONE);
                    }
                } else {
                    this.fragment.contentLayout.setVisibility(View.GONE);
                    this.fragment.emptyContentLayout.setVisibility(View.GONE);
                }
                break;
            case 0:
                this.fragment.emptyLayout.setVisibility(View.INVISIBLE);
                this.fragment.listView.setVisibility(ListView.VISIBLE);
                // The count text comes from pageInfo.getTotalCount(). The pageInfo and pageGoods for
                // this page must be filled in before the message is sent.
                this.fragment.searchNumView.setText("共"
                        + this.fragment.pageInfo.getTotalCount() + "条搜索结果");

                LoadingCover.hideCover(this.fragment.getActivity(),
                                R.id.cover);

                // Page 1 builds a new adapter over pageGoods, replacing any earlier list; later
                // pages append to the existing adapter. Example: the first result sets the adapter
                // and moves pageNo from 1 to 2; the next load-more appends and moves it from 2 to
                // 3.
                if (this.fragment.pageNo == 1) {
                    this.fragment.listView.onRefreshComplete();

                    this.fragment.goodsAdapter = new GoodsItemAdapter(
                            this.fragment.getActivity(), this.fragment.pageGoods, this.fragment.arguments.getInt("postTpye"));
                    this.fragment.goodsAdapter.SetOnSetHolderClickListener(new ResultHolderClickListener(this));

                    this.fragment.listView
                            .setAdapter(this.fragment.goodsAdapter);
                }

                if (this.fragment.pageNo > 1) {
                    this.fragment.goodsAdapter
                            .addData(this.fragment.pageGoods);
                    this.fragment.listView.onLoadMoreComplete();
                }

                // Refreshed with every page so LoadMoreListener can tell when pageNo has passed
                // the last page.
                this.fragment.totalPages = this.fragment.pageInfo
                        .getPageCount();

                // Raised only after the page is applied, so pageNo names the next page to fetch.
                this.fragment.pageNo = this.fragment.pageNo + 1;

                // The same related-goods step as code -1 runs after each page of results.
                if (this.fragment.showCover) {
                    if (this.fragment.arguments.getInt("postTpye") == 4) {
                        this.fragment.contentLayout.setVisibility(View.VISIBLE);
                        this.fragment.emptyContentLayout
                                .setVisibility(View.GONE);
                        new Thread(new RelativeGoodsLoader(this.fragment))
                                .start();
                        LoadingCover.showLoadingCover(
                                this.fragment.getActivity(), R.id.cover, null,
                                null);
                    } else {
                        this.fragment.contentLayout.setVisibility(View.GONE);
                        this.fragment.emptyContentLayout.setVisibility(View.GONE);
                    }
                } else {
                    this.fragment.contentLayout.setVisibility(View.GONE);
                    this.fragment.emptyContentLayout.setVisibility(View.GONE);
                }

                break;
            case 1:
                LoadingCover
                        .hideCover(this.fragment.getActivity(),
                                R.id.cover);
                // An empty result shows the empty view and hides the list; unlike code 0, search
                // screens also make emptyContentLayout visible.
                this.fragment.emptyLayout.setVisibility(View.VISIBLE);
                this.fragment.listView.setVisibility(ListView.INVISIBLE);

                if (this.fragment.showCover) {
                    if (this.fragment.arguments.getInt("postTpye") == 4) {
                        this.fragment.contentLayout.setVisibility(View.VISIBLE);
                        this.fragment.emptyContentLayout
                                .setVisibility(View.VISIBLE);
                        new Thread(new RelativeGoodsLoader(this.fragment))
                                .start();
                        LoadingCover.showLoadingCover(
                                this.fragment.getActivity(), R.id.cover, null,
                                null);
                    } else {
                        this.fragment.contentLayout.setVisibility(View.GONE);
                        this.fragment.emptyContentLayout.setVisibility(View.GONE);
                    }
                } else {
                    this.fragment.contentLayout.setVisibility(View.GONE);
                    this.fragment.emptyContentLayout.setVisibility(View.GONE);
                }
                break;
            case 2:
                // Codes 2 and 3 hide the cover and show a failure toast; codes 6 and 10 show a
                // toast without touching the cover.
                LoadingCover.hideCover(
                                this.fragment.getActivity(), R.id.cover);
                Toast.makeText(this.fragment.getActivity(), "查询商品失败！",
                        Toast.LENGTH_SHORT).show();
                break;
            case 3:
                LoadingCover.hideCover(
                        this.fragment.getActivity(), R.id.cover);
                Toast.makeText(this.fragment.getActivity(), "网络连接失败！",
                        Toast.LENGTH_SHORT).show();
                break;
            case 4:
                // Builds parallel lists where entry i holds the product id of selected item i
                // and count i. getSelectedItems needs at least as many entries as
                // getQuantities. The reload starts even when the fragment is detached and
                // nothing was stored.
                List<String> checkedGoods = new ArrayList<String>();
                // Example: with two quantities, the ids of selected items 0 and 1 and both counts
                // are stored, in the same order.
                int[] counts = new int[this.fragment.cartInfo
                        .getQuantities().length];

                for (int i = 0; i < this.fragment.cartInfo
                        .getQuantities().length; i++) {
                    checkedGoods
                            .add(((com.shop.vo.Product) this.fragment.cartInfo
                                    .getSelectedItems().get(i))
                                    .getProductId());
                    counts[i] = this.fragment.cartInfo
                            .getQuantities()[i];
                }

                if (this.fragment.getActivity() != null) {
                    MainApplication app = (MainApplication) this.fragment.getActivity()
                            .getApplication();

                    app.setGoodsList(checkedGoods);
                    app.setGoodsCounts(counts);
                }

                new Thread(new GoodsListLoader(this.fragment)).start();
                break;
            case 5:
                // 清空之前筛选的商品
                MainApplication app = (MainApplication) this.fragment.getActivity()
                        .getApplication();

                app.setGoodsList(new ArrayList<String>());
                app.setGoodsCounts(new int[0]);
                new Thread(new GoodsListLoader(this.fragment)).start();
                break;
            case 6:
                Toast.makeText(this.fragment.getActivity(), "网络连接失败！",
                        Toast.LENGTH_SHORT).show();
                break;
            case 7:
                this.fragment.timeTitleView.setText("今日下单截止还剩：");
                // The remaining time is computed from cutoffTime and shown at once without
                // padding; the timer's ticks every 100 ms then redraw it padded. Codes 7 and 8
                // differ only in the digits' background color and the timer class.
                this.fragment.countdownMillis = CommonUtils
                        .dateTimeDiff(this.fragment.cutoffTime);
                this.fragment.countdownParts = CommonUtils
                        .splitDuration(this.fragment.countdownMillis);
                this.fragment.hourView.setBackgroundColor(0xffff9000);
                this.fragment.minuteView.setBackgroundColor(0xffff9000);
                this.fragment.secondView.setBackgroundColor(0xffff9000);
                this.fragment.hourView
                        .setText("" + this.fragment.countdownParts[1]);
                this.fragment.minuteView
                        .setText("" + this.fragment.countdownParts[2]);
                this.fragment.secondView.setText(""
                        + this.fragment.countdownParts[3] + "."
                        + this.fragment.countdownParts[4]);
                Log.e("span", ""+ this.fragment.countdownMillis);
                // Only the first countdown message creates a timer; later 7 or 8 messages update
                // the digits once but keep the first timer and its class. Both timer classes start
                // a UserInfoLoader when they finish.
                if (fragment.countDownTimer == null) {
                    fragment.countDownTimer = new RedCountdownTimer(this,
                            this.fragment.countdownMillis, 100).start();
                }

                break;
            case 8:
                this.fragment.timeTitleView.setText("今日下单截止还剩：");
                this.fragment.countdownMillis = CommonUtils
                        .dateTimeDiff(this.fragment.cutoffTime);
                this.fragment.countdownParts = CommonUtils
                        .splitDuration(this.fragment.countdownMillis);
                this.fragment.hourView.setBackgroundColor(0xffaaaaaa);
                this.fragment.minuteView.setBackgroundColor(0xffaaaaaa);
                this.fragment.secondView.setBackgroundColor(0xffaaaaaa);
                this.fragment.hourView
                        .setText("" + this.fragment.countdownParts[1]);
                this.fragment.minuteView
                        .setText("" + this.fragment.countdownParts[2]);
                this.fragment.secondView.setText(""
                        + this.fragment.countdownParts[3] + "."
                        + this.fragment.countdownParts[4]);
                Log.e("span", ""+ this.fragment.countdownMillis);
                // The gray timer is created here only if no timer exists yet, including one
                // started by code 7.
                if (fragment.countDownTimer == null) {
                    fragment.countDownTimer = new GrayCountdownTimer(this,
                            this.fragment.countdownMillis, 100).start();
                }
                break;
            case 9:
                Toast.makeText(this.fragment.getActivity(), "获取时间失败！",
                        Toast.LENGTH_SHORT).show();
                break;
            case 10:
                Toast.makeText(this.fragment.getActivity(), "网络连接失败！",
                        Toast.LENGTH_SHORT).show();
                break;
            case 11:
                LoadingCover
                        .hideCover(this.fragment.getActivity(),
                                R.id.cover);

                // Drops related entries that share the bar code of the first result, so the
                // top result is not listed twice. Every related entry needs a non-null tel.
                if (this.fragment.pageGoods != null && this.fragment.pageGoods.size() != 0) {
                    for (int i = 0; i < this.fragment.relatedGoods.size();
                         i++) {
                        if (((com.shop.vo.Product) this.fragment.relatedGoods.get(i))
                                .getBarCode().equals(
                                        ((com.shop.vo.Product) this.fragment.pageGoods.get(0))
                                                .getBarCode())) {
                            // After a removal the next entry shifts into index i, so i steps back
                            // to check it. Example: bar codes [x, y, y] against a first result y:
                            // index 1 is removed, i returns to 0, and the next pass checks the
                            // former index 2.
                            this.fragment.relatedGoods.remove(i);
                            i--;
                        }
                    }
                }

                // The related list is always built with adapter type 1, whatever the screen's
                // type; the holder listener is set after the adapter is attached.
                this.fragment.relatedAdapter = new GoodsItemAdapter(this.fragment.getActivity(),
                        this.fragment.relatedGoods, 1);
                this.fragment.relatedListView.setAdapter(this.fragment.relatedAdapter);
                this.fragment.relatedAdapter.SetOnSetHolderClickListener(new RelatedHolderClickListener(this));
                break;
            case 12:
                // Codes 12 to 14 hide the cover and show a toast; code 15 only hides the cover.
                LoadingCover
                        .hideCover(this.fragment.getActivity(),
                                R.id.cover);
                Toast.makeText(this.fragment.getActivity(), "暂无相关商品！",
                        Toast.LENGTH_SHORT).show();
                break;
            case 13:
                LoadingCover
                        .hideCover(this.fragment.getActivity(),
                                R.id.cover);
                Toast.makeText(this.fragment.getActivity(), "获取失败！",
                        Toast.LENGTH_SHORT).show();
                break;
            case 14:
                LoadingCover
                        .hideCover(this.fragment.getActivity(),
                                R.id.cover);
                Toast.makeText(this.fragment.getActivity(), "网络连接失败！",
                        Toast.LENGTH_SHORT).show();
                break;
            case 15:
                LoadingCover
                        .hideCover(this.fragment.getActivity(),
                                R.id.cover);
                break;
            case 16:
                LoadingCover
                        .hideCover(this.fragment.getActivity(),
                                R.id.cover);

                // The remains are copied only when the selected item's total sales limit equals
                // updateInfo.getTotalSalesLimit(). selectedIndex must still index goodsList.
                if (((Product) this.fragment.goodsList
                        .get(this.fragment.selectedIndex)).getTotalSalesLimit() == this.fragment.updateInfo
                        .getTotalSalesLimit()) {
                    ((Product) this.fragment.goodsList
                            .get(this.fragment.selectedIndex))
                            .setRemains(this.fragment.updateInfo.getRemains());
                    // Redraws the rows so the new remains appear; when the two sales limits
                    // differ, neither the item nor the list changes.
                    this.fragment.goodsAdapter.notifyDataSetChanged();
                }

                break;
            case 17:
                LoadingCover
                        .hideCover(this.fragment.getActivity(),
                                R.id.cover);
                Toast.makeText(this.fragment.getActivity(), "网络连接失败！",
                        Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
