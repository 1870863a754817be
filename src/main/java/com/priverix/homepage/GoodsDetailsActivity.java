/*
 * Product details screen that hosts a vertical pager of fragments supplied by
 * GoodsDetailsPagerAdapter. It has a platform action bar with a back button, and a left-edge
 * swipe-back that notifies GoodsSwipeBackListener. onCreate sets the layout before building the
 * pager, since setupViewPager looks up the pager view in it. Activity results with code 8426 are
 * handed on to the first fragment the manager lists.
 */
package com.priverix.homepage;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.j1j2.priverix.FragmentTransactionListener;
import com.j1j2.priverix.R;
import com.j1j2.utils.adapter.VerticalFragmentStatePagerAdapter;
import com.j1j2.utils.widget.swipeback.SwipeBackActivity;
import com.j1j2.utils.widget.swipeback.SwipeBackLayout;
import com.j1j2.utils.widget.verticalviewpager.VerticalViewPager;

import java.util.List;

/**
 * 商品详情
 * 
 */
public class GoodsDetailsActivity extends SwipeBackActivity implements
        FragmentTransactionListener {
    private VerticalViewPager        viewPager   = null;
    private VerticalFragmentStatePagerAdapter    pagerAdapter    = null;

    private TextView              backButton = null;
    private SwipeBackLayout swipeBackLayout;

    /**
     * Required by FragmentTransactionListener; these calls leave the screen unchanged here.
     */
    @Override
    public void switchFragment(int type, Class fragmentClass, Bundle data) {
    }

    @Override
    public void showTab(int pos) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 8426) { // 只有返回值是8426的时候，回调第一个fragment
            // The fragment at index 0 of the manager's list receives the result; an empty list
            // makes get(0) throw.
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            fragments.get(0).onActivityResult(requestCode, resultCode, data);
        }
    }

    public void setupViewPager() {
        viewPager = (VerticalViewPager) findViewById(R.id.goods_details_activity_verticalviewpager);
        pagerAdapter = new GoodsDetailsPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onBackPressed() {
        // Back goes through the swipe-back layout's scrollToFinishActivity instead of
        // super.onBackPressed, so the default back handling does not run.
        scrollToFinishActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_details_activity);
        LayoutInflater inflater = getLayoutInflater();
        View actionbarView = inflater.inflate(R.layout.actionbar_goodsdetail, null);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.LEFT);
        // Uses the platform getActionBar, not a support action bar, so the custom layout goes on
        // the framework bar.
        ActionBar actionBar = getActionBar();
        actionBar.setCustomView(actionbarView, layoutParams);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        // setDisplayOptions overwrites all flags with its argument, so the custom view is enabled
        // again right after.
        actionBar.setDisplayOptions(16);
        actionBar.setDisplayShowCustomEnabled(true);
        backButton = (TextView) getActionBar().getCustomView().findViewById(
                R.id.actionbar_goodsdetail_backBtn);
        backButton.setOnClickListener(new GoodsDetailsBackClickListener(this));
        // 滑动返回
        swipeBackLayout = getSwipeBackLayout();
        swipeBackLayout.setScrimColor(0x99999999);
        swipeBackLayout.setEdgeSize(100);
        swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
        swipeBackLayout.addSwipeListener(new GoodsSwipeBackListener(this));
        setupViewPager();
    }

}
