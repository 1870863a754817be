/*
 * Handles FirstSortLoader's results on the UI thread. Codes 0 to 2 each first hide the loading
 * cover shown in onCreateView. Code 0 builds a NewFirstSortListViewAdapter over goodsList and
 * reveals the bottom layout, 1 reports that there are no goods, and 2 reports a connection
 * failure. Unknown codes are ignored and leave the cover in place.
 */
package com.priverix.homepage;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.j1j2.priverix.R;
import com.telneza.utils.LoadingCover;
import com.j1j2.utils.adapter.NewFirstSortListViewAdapter;

class FirstSortListHandler extends Handler {
    final HomeFirstSortFragment fragment;

    FirstSortListHandler(HomeFirstSortFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                LoadingCover.hideCover(fragment.getActivity(), R.id.cover);
                fragment.listAdapter = new NewFirstSortListViewAdapter(fragment.getActivity(),
                        fragment.goodsList);
                // When the list view is null, the adapter is built but not attached, and the
                // bottom layout is still shown.
                if (fragment.chooseListView != null)
                    fragment.chooseListView.setAdapter(fragment.listAdapter);
                fragment.bottomLayout.setVisibility(View.VISIBLE);
                break;

            case 1:
                LoadingCover.hideCover(fragment.getActivity(), R.id.cover);
                Toast.makeText(fragment.getActivity(), "暂无商品！", Toast.LENGTH_SHORT).show();
                break;

            case 2:
                LoadingCover.hideCover(fragment.getActivity(), R.id.cover);
                Toast.makeText(fragment.getActivity(), "网络连接失败！", Toast.LENGTH_SHORT)
                        .show();
                break;

            default:
                break;
        }
    }
}
