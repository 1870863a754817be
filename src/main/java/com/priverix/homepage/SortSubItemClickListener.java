/*
 * Child-row tap handler that holds SecondSortFragment directly and acts like
 * ParentSortClickListener. It saves the parent position in the application object and builds a
 * Bundle with the child's label, its id as text and both positions. It then asks the fragment's
 * listener to switch the main tab content to ThirdSortFragment. sortList must still hold the group
 * at parentPosition when the tap arrives.
 */
package com.priverix.homepage;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.j1j2.priverix.MainApplication;
import com.j1j2.priverix.R;
import com.shop.vo.CategoryItem;
import com.shop.vo.SortGroup;

class SortSubItemClickListener implements AdapterView.OnItemClickListener {
	final SecondSortFragment thirdSortFragment;
	private final int parentPosition;

	SortSubItemClickListener(SecondSortFragment mainFragment,
			int parentPosition) {
		thirdSortFragment = mainFragment;
		this.parentPosition = parentPosition;
	}

	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		
		MainApplication mainApplication=(MainApplication)thirdSortFragment.getActivity().getApplication();
		// Saved so that SortLoadHandler can later reselect this group via selectSortCategory.
		mainApplication.setCartCount(parentPosition);


		// Example: the second child of group 0 gives parentPosition 0 and childPosition 1;
		// "postTpye" is always 2 here.
		Bundle bundle = new Bundle();
		bundle.putInt("postTpye", 2);
		bundle.putString(
				"childsortname",
				((CategoryItem) ((SortGroup) thirdSortFragment.sortList
						.get(parentPosition)).getItems()
						.get(position)).getLabel());// 下一级的名称
		// The item's getSortId() is sent as text under "childsortid".
		bundle.putString(
				"childsortid",
				String.valueOf(((CategoryItem) ((SortGroup) thirdSortFragment.sortList
						.get(parentPosition)).getItems()
						.get(position)).getSortId()));// id 下一级 的id
		bundle.putInt("parentPosition",
				parentPosition);
		bundle.putInt("childPosition", position);
		thirdSortFragment
				.getListener().switchFragment(R.id.main_activity_realtabcontent,
						ThirdSortFragment.class, bundle);

	}
}
