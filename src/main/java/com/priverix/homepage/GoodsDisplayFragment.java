/*
 * Home fragment holding a two-page pager with tab and underline indicators; page titles and page
 * fragments come from its pager adapter. Its view is inflated once and reused on later
 * onCreateView calls. Activity results that carry data and result code 5 are passed on to the
 * fragment the adapter recorded as current.
 */
package com.priverix.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.j1j2.priverix.R;
import com.j1j2.priverix.TransactionListenerFragment;
import com.j1j2.utils.widget.indicator.TabPageIndicator;
import com.j1j2.utils.widget.indicator.UnderlinePageIndicator;

public class GoodsDisplayFragment extends TransactionListenerFragment {

	private ViewPager viewPager;
	
	TabPageIndicator tabIndicator;
	
	private UnderlinePageIndicator underlineIndicator;

	private FragmentStatePagerAdapter pagerAdapter;
	
	/**
	 * The pager adapter sets this when it creates the page 0 list fragment; it stays null until
	 * then.
	 */
	Fragment currentFragment;

	/**
	 * Call this only after initViews, because viewPager is null before that.
	 */
	public void setCurrentPage(int index){
		viewPager.setCurrentItem(index);
	}
	
	public void initViews(View view){
		
		this.viewPager = (ViewPager) view.findViewById(R.id.goods_display_fragment_viewpager);
		// The child fragment manager scopes the page fragments to this fragment.
		this.pagerAdapter = new GoodsDisplayPagerAdapter(this,this.getChildFragmentManager());
		this.viewPager.setAdapter(this.pagerAdapter);

		this.tabIndicator = (TabPageIndicator) view.findViewById(R.id.goods_display_fragment_tabpageindicator);
		this.tabIndicator.setIsDrawCircle(true);
		this.tabIndicator.setViewPager(this.viewPager);

		this.underlineIndicator = (UnderlinePageIndicator) view.findViewById(R.id.goods_display_fragment_underlinepageindicator);
		this.underlineIndicator.setFades(false);
		this.underlineIndicator.setViewPager(this.viewPager);
		this.underlineIndicator.setSelectedColor(0xFF539402);
		this.underlineIndicator.setBackgroundColor(0xFFE7E7E7);
		this.underlineIndicator.setOnPageChangeListener(new GoodsDisplayPageChangeListener(this));
	}
	
	/**
	 * 将带数据且结果码为5的回调转发给当前子fragment
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
		
		if(data!=null&&resultCode==5&&currentFragment!=null){
			currentFragment.onActivityResult(requestCode, resultCode, data);			
		}
		
	}

	/**
	 * Built on the first onCreateView and returned again afterwards, so initViews and the adapter
	 * run only once per fragment instance.
	 */
	private View cachedView;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Log.e("fragment", "onCreateView");
		if (this.cachedView != null) {
			// A view can have only one parent, so the cached view is detached from its old
			// container before it is returned for reattachment.
			ViewGroup parent = (ViewGroup) this.cachedView.getParent();
			if (parent != null) {
				parent.removeView(this.cachedView);
			}
		} else {
			View view = inflater.inflate(R.layout.goods_display_fragment,
					container, false);
			this.initViews(view);
			this.cachedView = view;
		}
		return this.cachedView;
	}
}
