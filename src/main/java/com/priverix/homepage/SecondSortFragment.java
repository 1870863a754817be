/*
 * Builds the second-level category screen. A main list of category groups drives a sub list of
 * that group's items, and both sit beside a sliding drawer. Setup installs a custom action bar
 * with a title from the "title" argument, a back control that pops the back stack, and a search
 * control. It then creates the handler, starts a SortDataLoader thread and shows the loading
 * cover. Tapping a category goes through CategoryClickListener, and selectSortCategory swaps in a
 * new sub-list adapter.
 */
package com.priverix.homepage;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.j1j2.priverix.R;
import com.j1j2.priverix.TransactionListenerFragment;
import com.telneza.utils.LoadingCover;
import com.j1j2.utils.adapter.SortListAdapter;
import com.j1j2.utils.adapter.SortListSubAdapter;
import com.shop.vo.CategoryInfo;
import com.shop.vo.SortGroup;
import com.shop.vo.ParsedApiResult;

import java.util.List;

public class SecondSortFragment extends TransactionListenerFragment implements 
	SlidingDrawer.OnDrawerCloseListener, SlidingDrawer.OnDrawerOpenListener, 
	SlidingDrawer.OnDrawerScrollListener{

	/**
	 * Main list of category groups; its adapter tracks the selected position used for
	 * highlighting.
	 */
	ListView sortListView;
	ListView subListView;
	
	SortListAdapter sortAdapter;
	SortListSubAdapter subAdapter;
	
	/**
	 * Each entry is cast to SortGroup in selectSortCategory, so the list must hold only SortGroup
	 * objects.
	 */
	List sortList;
	List subSortList;
	
	/**
	 * Assigned before the loader thread starts in onCreateView.
	 */
	Handler handler;
	
	String sortListJson;
	SlidingDrawer drawer;

	private TextView titleView;
	private TextView backButton;
	private TextView searchButton;

	CategoryInfo categoryInfo;
	ParsedApiResult sortInfo;

	/**
	 * Highlights the tapped category and fills the sub list from that entry's SortGroup items.
	 * The position is passed to the sub-item listener so it knows which parent category was
	 * picked.
	 */
	final void selectSortCategory(final int position) {
		sortAdapter.setSelectedPosition(position);
		// Invalidating, rather than just notifying a change, makes the list rebuild its rows so
		// the new highlight is drawn.
		sortAdapter.notifyDataSetInvalidated();
		
		// A new adapter is built on each selection, so the sub list always shows only the tapped
		// group's items.
		subAdapter = new SortListSubAdapter(getActivity(), ((SortGroup)sortList.get(position)).getItems());
		subListView.setAdapter(subAdapter);
		subListView.setOnItemClickListener(new SortSubItemClickListener(this, position));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.second_sort_fragment, container, false);
		sortListView = (ListView) view.findViewById(R.id.second_sort_fragment_listView);
		subListView = (ListView) view.findViewById(R.id.second_sort_fragment_subListView);
		
		drawer = (SlidingDrawer)view.findViewById(R.id.second_sort_fragment_slidingDrawer);
		// Only open and close listeners are registered, so onScrollStarted and onScrollEnded are
		// not called through this drawer.
		drawer.setOnDrawerOpenListener(this);
		drawer.setOnDrawerCloseListener(this);

		View v = getActivity().getLayoutInflater().inflate(R.layout.actionbar_secondsort, null);
		// FILL_PARENT on both axes with LEFT gravity makes the custom bar take the whole action
		// bar area.
		ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.FILL_PARENT, ActionBar.LayoutParams.FILL_PARENT, Gravity.LEFT);
		ActionBar actionBar = getSherlockActivity().getSupportActionBar();
        actionBar.setCustomView(v,layoutParams);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        // setDisplayOptions with only DISPLAY_SHOW_CUSTOM clears the home and title flags and
        // leaves just the custom view showing.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowCustomEnabled(true);
		
		// This lookup works only because setCustomView ran above; before that, getCustomView would
		// not return this layout.
		titleView = (TextView)getSherlockActivity().getSupportActionBar().getCustomView().findViewById(R.id.actionbar_secondsort_title);
		// getArguments() must return a bundle, so the fragment has to be created with arguments
		// that include "title".
		titleView.setText(getArguments().getString("title"));
		
		backButton = (TextView) getSherlockActivity().getSupportActionBar().getCustomView().findViewById(R.id.actionbar_secondsort_backBtn);
		backButton.setOnClickListener(new SecondSortBackClickListener(this));
		
		
		searchButton = (TextView) getSherlockActivity().getSupportActionBar().getCustomView().findViewById(R.id.actionbar_secondsort_searchview);
		searchButton.setOnClickListener(new SecondSortSearchClickListener(SecondSortFragment.this));
		
		// The handler is created before the loader thread is started on the next lines.
		handler = new SortLoadHandler(this);
		
		sortListView.setOnItemClickListener(new CategoryClickListener(this));
		
		// The thread starts first; the cover is then shown on the calling thread while the load
		// runs.
		new Thread(new SortDataLoader(SecondSortFragment.this)).start();
        LoadingCover.showLoadingCover(getActivity(), R.id.cover, null, null);	
        return view;
	}
	
	@Override
	public void onDrawerClosed() {
		// Closing the drawer resets the main list background to white.
		sortListView.setBackgroundColor(Color.WHITE);
	}
	
	@Override
	public void onDrawerOpened() {
	}
	
	@Override
	public void onScrollEnded(){
		
	}

	@Override
	public void onScrollStarted(){

	}
	

}
