/*
 * Main-thread handler for SortDataLoader's result codes; each of codes 0, 1 and 2 first hides the
 * loading cover. Code 0 binds sortList to a new SortListAdapter, reselects the saved category and
 * opens the drawer. Codes 1 and 2 each show a different short toast instead.
 */
package com.priverix.homepage;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.j1j2.priverix.MainApplication;
import com.j1j2.priverix.R;
import com.telneza.utils.LoadingCover;
import com.j1j2.utils.adapter.SortListAdapter;

class SortLoadHandler extends Handler {
	final SecondSortFragment categoryFragment;

	SortLoadHandler(SecondSortFragment fragment) {
		categoryFragment = fragment;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			LoadingCover.hideCover(categoryFragment.getActivity(), R.id.cover);
			categoryFragment.sortAdapter = new SortListAdapter(
					categoryFragment.getActivity(), categoryFragment.sortList);
			categoryFragment.sortListView
					.setAdapter(categoryFragment.sortAdapter);

			// The application object is reached through the activity, so the reselect step is
			// skipped when the fragment has no activity.
			if(categoryFragment.getActivity() != null){
			MainApplication mainApplication=(MainApplication)categoryFragment.getActivity().getApplication();
			int cartCount=mainApplication.getCartCount();
			// getCartCount holds the parent position that ParentSortClickListener and
			// SortSubItemClickListener store on a child tap. Returning to this screen therefore
			// selects the group last browsed.
			categoryFragment.selectSortCategory(cartCount);
			}
			if (!categoryFragment.drawer.isOpened()) {
				categoryFragment.drawer.animateOpen();
			}
			break;
		case 1:

			LoadingCover.hideCover(categoryFragment.getActivity(), R.id.cover);
			Toast.makeText(categoryFragment.getActivity(), "暂无商品！", Toast.LENGTH_SHORT).show();
			break;
		case 2:
			LoadingCover.hideCover(categoryFragment.getActivity(), R.id.cover);
			Toast.makeText(categoryFragment.getActivity(), "网络连接失败！", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
