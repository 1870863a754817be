/*
 * Handles a tap on a child row in SecondSortFragment's sub list. It saves the parent position in
 * the application object and packs the child's label, its id as text and both positions into a
 * Bundle. It then asks the fragment's listener to show ThirdSortFragment in the main tab content.
 * Child data is read back from sortList at parentPosition, so that list must still hold the group
 * that was tapped.
 */
package com.priverix.homepage;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.j1j2.priverix.MainApplication;
import com.j1j2.priverix.R;
import com.shop.vo.CategoryItem;
import com.shop.vo.SortGroup;

class ParentSortClickListener implements AdapterView.OnItemClickListener {
	final CategoryClickListener parentListener;
	private final int parentPosition;

	ParentSortClickListener(CategoryClickListener parentListener,int parentPosition) {
		this.parentListener = parentListener;
		this.parentPosition=parentPosition;
	}

	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		
		MainApplication mainApplication=(MainApplication)parentListener.categoryFragment.getActivity().getApplication();
		// SortLoadHandler reads this value back through getCartCount and passes it to
		// selectSortCategory, so a reload reselects this group.
		mainApplication.setCartCount(parentPosition);

		// Example: tapping the fourth child of group 1 sends parentPosition 1 and childPosition 3,
		// with "postTpye" fixed at 2.
		Bundle bundle = new Bundle();
		bundle.putInt("postTpye", 2);
		bundle.putString(
				"childsortname",
				((CategoryItem) ((SortGroup) parentListener.categoryFragment.sortList
						.get(parentPosition)).getItems()
						.get(position)).getLabel());// 下一级的名称
		// The value under "childsortid" is the item's getSortId(), sent as text.
		bundle.putString(
				"childsortid",
				String.valueOf(((CategoryItem) ((SortGroup) parentListener.categoryFragment.sortList
						.get(parentPosition)).getItems()
						.get(position)).getSortId()));// id 下一级 的id
		bundle.putInt("parentPosition",
				parentPosition);
		bundle.putInt("childPosition", position);
		parentListener.categoryFragment
				.getListener().switchFragment(R.id.main_activity_realtabcontent,
						ThirdSortFragment.class, bundle);
	}
}
