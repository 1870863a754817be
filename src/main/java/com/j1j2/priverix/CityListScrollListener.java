/*
 * Scroll listener for the city list that keeps a pinned section header in step with the rows. It
 * reads the section mapping, header views and city list from the location activity. It relabels
 * the header when the top row changes and pushes it upward as the next section's first row reaches
 * the top. It stores the last first-visible index in the activity's selectedIndex so the next
 * callback can compare.
 */
package com.j1j2.priverix;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.shop.vo.KeyValue;

class CityListScrollListener implements AbsListView.OnScrollListener {

	final LocationActivity locationActivity;
	
	CityListScrollListener(LocationActivity locationActivity) {
		this.locationActivity = locationActivity;
	}
	
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		// The top row's section, the section of the row just below it, and that next section's
		// first position; nextPosition equals firstVisibleItem + 1 only when the row below the top
		// one starts a new section.
		final int selection = locationActivity.getSectionForPosition(firstVisibleItem);
		final int nextSelection = locationActivity.getSectionForPosition(firstVisibleItem + 1);
		final int nextPosition = locationActivity.getPositionForSection(nextSelection);
		// 滑动改变title
		if (firstVisibleItem != locationActivity.selectedIndex) {
			// Runs only when the top row changed: the header goes back to a zero top margin and
			// takes the value of the first item in the top row's section.
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) locationActivity.titleLayout
					.getLayoutParams();
			params.topMargin = 0;
			locationActivity.titleLayout.setLayoutParams(params);
			locationActivity.titleCatalog.setText(((KeyValue) locationActivity.cityList.get(locationActivity.getPositionForSection(selection)))
					.getValue());
		}
		// 下一项改变title
		if (nextPosition == firstVisibleItem + 1) {
			View childView = view.getChildAt(0);
			if (childView != null) {
				int titleHeight = locationActivity.titleLayout.getHeight();
				int bottom = childView.getBottom();
				ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) locationActivity.titleLayout
						.getLayoutParams();
				// While the top row's bottom is above the header's height, the header is pushed up
				// by the difference; for example, height 40 and bottom 25 give a top margin of
				// -15.
				if (bottom < titleHeight) {
					float pushedDistance = bottom - titleHeight;
					layoutParams.topMargin = (int) pushedDistance;
					locationActivity.titleLayout.setLayoutParams(layoutParams);
				} else {
					// Once the top row's bottom clears the header height the margin returns to 0,
					// and the check skips a relayout when it is already 0.
					if (layoutParams.topMargin != 0) {
						layoutParams.topMargin = 0;
						locationActivity.titleLayout.setLayoutParams(layoutParams);
					}
				}
			}
		}
		// Remembered so the next scroll callback can tell whether the top row changed.
		locationActivity.selectedIndex = firstVisibleItem;
	}
}
