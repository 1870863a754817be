/*
 * Search screen that replaces its action bar with a custom bar holding back, clear and search
 * buttons and an edit field, above a pager with tab and underline indicators. onCreate builds the
 * bar, wires one listener per control, and sets up the pager. Each listener is given the activity
 * itself.
 */
package com.priverix.homepage;

import android.os.Bundle;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.j1j2.priverix.R;
import com.j1j2.utils.widget.indicator.TabPageIndicator;
import com.j1j2.utils.widget.indicator.UnderlinePageIndicator;

public class SearchActivity extends SherlockFragmentActivity{

	ViewPager viewPager;
	TabPageIndicator tabIndicator;
	EditText searchEdit;
	ImageView clearButton;
	
	private UnderlinePageIndicator underlineIndicator;

	private FragmentStatePagerAdapter pagerAdapter;
	
	/**
	 * This needs setContentView to have run, since it looks up the pager and indicators in the
	 * activity layout.
	 */
	public void initViewPager(){
		this.viewPager = (ViewPager)this.findViewById(R.id.search_activity_viewpager);
		// The pages come from this activity's support fragment manager.
		this.pagerAdapter = new SearchPagerAdapter(this,this.getSupportFragmentManager());
		this.viewPager.setAdapter(this.pagerAdapter);

		this.tabIndicator = (TabPageIndicator)this.findViewById(R.id.search_activity_tabpageindicator);
		this.tabIndicator.setViewPager(this.viewPager);
		
		this.underlineIndicator = (UnderlinePageIndicator)findViewById(R.id.search_activity_underlinepageindicator);
		this.underlineIndicator.setFades(false);
		this.underlineIndicator.setViewPager(this.viewPager);
		this.underlineIndicator.setSelectedColor(0xFF539402);
		this.underlineIndicator.setBackgroundColor(0xFFE7E7E7);
		this.underlineIndicator.setOnPageChangeListener(new SearchPageChangeListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.search_activity);
		
		LayoutInflater inflater = this.getLayoutInflater();
		// The layout is inflated without a parent, so it takes its size from the
		// ActionBar.LayoutParams below: full width and height, left aligned.
		View mLayoutView = inflater.inflate(R.layout.actionbar_search, null);
		 
		ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.LEFT);
		ActionBar mActionBar = getSupportActionBar();
		mActionBar.setCustomView(mLayoutView, layout);
		mActionBar.setDisplayShowHomeEnabled(false);
		mActionBar.setDisplayShowTitleEnabled(false);
		// Setting the display options to DISPLAY_SHOW_CUSTOM alone also clears the home and title
		// flags, leaving only the custom view.
		mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		mActionBar.setDisplayShowCustomEnabled(true);
		
		
		// The controls are looked up in the installed custom view, so this must follow
		// setCustomView.
		View customView = this.getSupportActionBar().getCustomView();
		TextView backButton = (TextView)customView.findViewById(R.id.actionbar_search_backBtn);
		clearButton = (ImageView)customView.findViewById(R.id.actionbar_search_clearBtn);
		searchEdit = (EditText)customView.findViewById(R.id.actionbar_search_editView);
		searchEdit.setOnFocusChangeListener(new SearchTabFocusListener(this));
		backButton.setOnClickListener(new SearchBackClickListener(this));
		clearButton.setOnClickListener(new SearchClearTextListener(this));
		initViewPager();
		
		Button searchButton = (Button)customView.findViewById(R.id.actionbar_search_searchBtn);
		searchButton.setOnClickListener(new SearchTabSubmitClickListener(this));
		
		searchEdit.addTextChangedListener(new SearchInputWatcher(this));
	}

}
