/*
 * Handles a tap on the parent-level cell of the sort grid. It records the parent and tapped
 * positions in MainApplication, then opens ThirdSortFragment with "postTpye" 7 and the adapter's
 * parent sort name and id. childPosition is always 0 here, and the grid is redrawn afterward.
 */
package com.j1j2.utils.adapter;

import android.os.Bundle;
import android.view.View;

import com.j1j2.priverix.MainActivity;
import com.j1j2.priverix.MainApplication;
import com.j1j2.priverix.R;
import com.priverix.homepage.ThirdSortFragment;

class SortGridClickListener implements View.OnClickListener {

	private final int position;

	SortGridClickListener(NewFirstSortGirdViewAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	final NewFirstSortGirdViewAdapter adapter;

	@Override
	public void onClick(View v) {
		MainApplication app = (MainApplication) adapter.activity.getApplication();
		app.setCartCount(adapter.parentGoodsSortPosition);
		app.addToGroup(adapter.parentGoodsSortPosition, position);
		Bundle mBundle = new Bundle();
		mBundle.putInt("postTpye", 7);
		mBundle.putString("parentsortname", adapter.parentGoodsSortName);
		mBundle.putString("parentsortid", adapter.parentGoodsSortId);
		mBundle.putInt("parentPosition", adapter.parentGoodsSortPosition);
		mBundle.putInt("childPosition", 0);
		((MainActivity) adapter.activity).switchFragment(R.id.main_activity_realtabcontent, ThirdSortFragment.class, mBundle);
		adapter.notifyDataSetChanged();
	}
}
