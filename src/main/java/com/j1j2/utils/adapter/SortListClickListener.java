/*
 * Handles a tap on a parent category row. It opens ThirdSortFragment in the main tab container
 * with "postTpye" 7, the SortGroup's name and id, the row position as parentPosition and
 * childPosition 0. Unlike the grid listeners, it does not touch MainApplication.
 */
package com.j1j2.utils.adapter;

import android.os.Bundle;
import android.view.View;

import com.j1j2.priverix.MainActivity;
import com.j1j2.priverix.R;
import com.priverix.homepage.ThirdSortFragment;
import com.shop.vo.SortGroup;

class SortListClickListener implements View.OnClickListener {

	private final int position;

	SortListClickListener(NewFirstSortListViewAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	final NewFirstSortListViewAdapter adapter;

	@Override
	public void onClick(View v) {
		Bundle mBundle = new Bundle();
		mBundle.putInt("postTpye", 7);
		mBundle.putString("parentsortname", ((SortGroup)adapter.parentGoodsSort.get(position)).getSortName());
		// Concatenating with "" turns the numeric sort id into the String the fragment reads under
		// "parentsortid".
		mBundle.putString("parentsortid", "" + ((SortGroup)adapter.parentGoodsSort.get(position)).getSortId());
		mBundle.putInt("parentPosition", position);
		mBundle.putInt("childPosition", 0);
		((MainActivity) adapter.activity).switchFragment(R.id.main_activity_realtabcontent, ThirdSortFragment.class, mBundle);
	}
}
