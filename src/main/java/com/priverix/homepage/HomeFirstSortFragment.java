/*
 * Builds the home category screen. It sets up a four-image banner pager with a circle indicator
 * and a timer that advances it, and a bottom link that is styled and routed by login state. It
 * also starts a category list filled by a background load. onCreateView creates the handler before
 * starting FirstSortLoader on its own thread, and FirstSortListHandler later hides the loading
 * cover and installs the list adapter. The package-private fields are shared state written by the
 * loader, the timer and the listeners. onDestroyView cancels the timer so it stops moving the
 * pager once the view is gone.
 */
package com.priverix.homepage;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.j1j2.priverix.MainActivity;
import com.j1j2.priverix.R;
import com.j1j2.priverix.TransactionListenerFragment;
import com.telneza.utils.LoadingCover;
import com.j1j2.utils.adapter.NewFirstSortListViewAdapter;
import com.j1j2.utils.widget.LinearListView.LinearListView;
import com.j1j2.utils.widget.indicator.CirclePageIndicator;
import com.shop.vo.ParsedApiResult;

import java.util.List;

public class HomeFirstSortFragment extends TransactionListenerFragment {
    /**
     * Parsed category tree. FirstSortLoader fills it, and rebuilds goodsList, only while it is
     * null or empty.
     */
    List categoryList;
    NewFirstSortListViewAdapter listAdapter;
    LinearListView chooseListView;
    LinearLayout bottomLayout;
    private TextView bottomText;

    /**
     * One group per entry of categoryList, in the same order, handed to the list adapter on
     * message 0.
     */
    List goodsList;
    String responseStr;
    ParsedApiResult apiResult;

    ViewPager topPager;
    private CirclePageIndicator topIndicator;
    /**
     * Banner page index that the timer reads and writes on each tick.
     */
    int bannerIndex = 0;
    private BannerAutoScrollTimer bannerTimer;

    /**
     * Created on the main thread, so messages posted by the loader thread are handled on the UI
     * thread.
     */
    Handler handler;

    SharedPreferences prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.first_sort_fragment, container, false);
        // BottomTextClickListener reads the is_login flag from these "user" preferences.
        prefs = getActivity().getSharedPreferences("user",
                Context.MODE_PRIVATE);
        // 设置ActionBar
        ((MainActivity) getActivity()).initActionBar();

        chooseListView = (LinearListView) view.findViewById(R.id.choose_listview);

        bottomLayout = (LinearLayout) view.findViewById(R.id.new_first_sort_bottom);
        bottomText = (TextView) view.findViewById(R.id.new_first_sort_bottom_text);

        topPager = (ViewPager) view.findViewById(R.id.new_first_sort_list_top_viewpager);
        topIndicator = (CirclePageIndicator) view.findViewById(R.id.new_first_sort_list_top_viewpager_indicator);

        BannerPagerAdapter pagerAdapter = new BannerPagerAdapter(this);
        topPager.setAdapter(pagerAdapter);
        topIndicator.setViewPager(topPager);

        // Color and underline the last six characters of the bottom text
        SpannableStringBuilder style=new SpannableStringBuilder(bottomText.getText());
        // The span starts at length - 6, so the bottom text must hold at least six characters. For
        // example, a 20-character text gets characters 14 through 19 colored 0xff1770b2.
        style.setSpan(new ForegroundColorSpan(0xff1770b2), style.length() -
                6, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new UnderlineSpan(), style.length() -
                6, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        bottomText.setText(style);
        bottomText.setOnClickListener(new BottomTextClickListener(this));

        // Total time and interval are both 5000 ms. onFinish restarts the timer, so it keeps
        // cycling until it is cancelled.
        bannerTimer = new BannerAutoScrollTimer(this, 5000, 5000);
        bannerTimer.start();

        // Must be assigned before the loader thread starts, because FirstSortLoader calls
        // handler.obtainMessage() as its first step.
        handler = new FirstSortListHandler(this);
        new Thread(new FirstSortLoader(this)).start();

        // FirstSortListHandler hides this cover for each of codes 0, 1 and 2.
        LoadingCover.showLoadingCover(getActivity(), R.id.cover, null, null);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Setting the field to null after cancelling lets a later call skip the cancel when no new
        // timer has been made.
        if (bannerTimer != null) {
            bannerTimer.cancel();
            bannerTimer = null;
        }
        super.onDestroyView();
    }
}
