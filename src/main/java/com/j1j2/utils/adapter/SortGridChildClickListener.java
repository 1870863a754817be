/*
 * Handles a tap on a child category cell of the sort grid. It passes the parent position and the
 * tapped position to MainApplication, then opens ThirdSortFragment in the main tab container. The
 * fragment gets "postTpye" 2 with the child's label and id, and the grid is redrawn afterward.
 */
package com.j1j2.utils.adapter;

import android.os.Bundle;
import android.view.View;

import com.j1j2.priverix.MainActivity;
import com.j1j2.priverix.MainApplication;
import com.j1j2.priverix.R;
import com.priverix.homepage.ThirdSortFragment;
import com.shop.vo.CategoryItem;

class SortGridChildClickListener implements View.OnClickListener {
	SortGridChildClickListener(NewFirstSortGirdViewAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	final NewFirstSortGirdViewAdapter adapter;
	private final int position;

	@Override
	public void onClick(View v) {
		MainApplication app = (MainApplication) adapter.activity.getApplication();
		// addToGroup gets the raw grid position, not the shifted list index used in the Bundle.
		app.setCartCount(adapter.parentGoodsSortPosition);
		app.addToGroup(adapter.parentGoodsSortPosition, position);
		Bundle mBundle = new Bundle();
		mBundle.putInt("postTpye", 2);
		// Grid positions are one ahead of childGoodsSort, so position 3 reads
		// childGoodsSort.get(2) and sends childPosition 2; position 0 would ask for index -1 and
		// throw.
		mBundle.putString("childsortname", ((CategoryItem) adapter.childGoodsSort.get(position - 1)).getLabel());
		mBundle.putString("childsortid", String.valueOf(((CategoryItem) adapter.childGoodsSort.get(position - 1)).getSortId()));
		mBundle.putInt("parentPosition", adapter.parentGoodsSortPosition);
		mBundle.putInt("childPosition", position - 1);
		((MainActivity) adapter.activity).switchFragment(R.id.main_activity_realtabcontent, ThirdSortFragment.class, mBundle);
		// Redraws the grid after the application state changed, so cells that depend on it update.
		adapter.notifyDataSetChanged();
	}
}
