/*
 * Handles the goods list's load-more event: it requests the next page while pages remain and, once
 * the last page has been applied, turns the footer into a link handled by MainTabClickListener.
 */
package com.priverix.homepage;

import com.j1j2.priverix.R;
import com.telneza.utils.LoadingCover;
import com.j1j2.utils.widget.PTFListViewLoadMoreListener;

class LoadMoreListener implements PTFListViewLoadMoreListener {

    final GoodsListFragment fragment;

    LoadMoreListener(GoodsListFragment goodsListFragment) {
        fragment = goodsListFragment;
    }

    @Override
    public void onLoadMore() {
        // Example with totalPages 3: pageNo 3 starts a load; pageNo 4 skips it and switches the
        // footer.
        if (this.fragment.pageNo <= this.fragment.totalPages) {
            new Thread(new GoodsListLoader(this.fragment)).start();
            LoadingCover.showLoadingCover(
                    this.fragment.getActivity(), R.id.cover, null, null);
        }

        if (this.fragment.pageNo == this.fragment.totalPages + 1) {
            this.fragment.listView.setFooterTextColor(0xff666666);
            this.fragment.listView.setFooterText("已经到底，点击查看全部..");
            this.fragment.listView
                    .setFooterOnClickListener(new MainTabClickListener(this));
        }
    }
}
