/*
 * Reacts to a tap on a top-level category row in SecondSortFragment. It marks that row as
 * selected, shows the group's child items in the second list and opens the drawer. It also
 * installs a ParentSortClickListener that keeps the tapped position, so a later child tap reads
 * the same SortGroup.
 */
package com.priverix.homepage;

import android.view.View;
import android.widget.AdapterView;

import com.j1j2.utils.adapter.SortListSubAdapter;
import com.shop.vo.SortGroup;

class CategoryClickListener implements AdapterView.OnItemClickListener {
	final SecondSortFragment categoryFragment;

	CategoryClickListener(SecondSortFragment mainFragment1) {
		categoryFragment = mainFragment1;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Storing the position and then invalidating the adapter makes the list redraw its rows
		// with the new selection.
		categoryFragment.sortAdapter.setSelectedPosition(position);
		categoryFragment.sortAdapter.notifyDataSetInvalidated();

		// Each sortList entry is a SortGroup whose items are the child entries listed for that
		// position.
		categoryFragment.subAdapter = new SortListSubAdapter(
				categoryFragment.getActivity(),
				((SortGroup) categoryFragment.sortList.get(position))
						.getItems());
		categoryFragment.subListView.setAdapter(categoryFragment.subAdapter);
		categoryFragment.sortListView.setBackgroundColor(0xffdddddd);
		if (!categoryFragment.drawer.isOpened()) {
			categoryFragment.drawer.animateOpen();
		}
		// A fresh listener is built on each tap, so child taps always use the position of the
		// group tapped last.
		categoryFragment.subListView.setOnItemClickListener(new ParentSortClickListener(this,position));
	}
}
