/*
 * Load-more callback for the goods list that fetches the next page on a background thread while a
 * loading cover is shown.
 */
package com.priverix.homepage;

import com.j1j2.priverix.R;
import com.telneza.utils.LoadingCover;
import com.j1j2.utils.widget.PTFListViewLoadMoreListener;

/**
 * 商品列表加载更多数据
 */
class GoodsLoadMoreListener implements
		PTFListViewLoadMoreListener {
	GoodsLoadMoreListener(ThirdSortFragment thirdSortFragment) {
		this.fragment = thirdSortFragment;
	}

	final ThirdSortFragment fragment;

	@Override
	public void onLoadMore() {
		// pageNumber is raised by the handler after each loaded page. With totalPages 3, pages 1
		// to 3 are requested; at pageNumber 4 no request starts and the footer text is cleared.
		if (fragment.pageNumber <= fragment.totalPages) {
			new Thread(new ThirdSortGoodsListLoader(fragment))
					.start();
			LoadingCover.showLoadingCover(fragment.getActivity(),
					R.id.cover, null, null);

		}

		if (fragment.pageNumber == fragment.totalPages + 1) {
			fragment.listView.setFooterText("");
		}

		// 加载完
		fragment.goodsAdapter.notifyDataSetChanged();
	}
}
