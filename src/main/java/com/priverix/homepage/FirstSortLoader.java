/*
 * Loads the product category tree on a worker thread for the home category screen and posts the
 * outcome to the fragment's handler. It posts 0 when data is ready, 1 when the API reports failure
 * and 2 when no response came back.
 */
package com.priverix.homepage;

import android.os.Message;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;
import com.shop.vo.SortTreeEntry;

import java.util.ArrayList;

class FirstSortLoader implements Runnable {
    final HomeFirstSortFragment fragment;

    FirstSortLoader(HomeFirstSortFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Message message = fragment.handler.obtainMessage();

        fragment.responseStr = ShopApi.fetchProductSortList();
        if (fragment.responseStr != null) {
            fragment.apiResult = JsonMapper.parseApiResult(fragment.responseStr);
            if (fragment.apiResult.isSuccess()) {
                // The tree is parsed only while categoryList is null or empty. When it already
                // holds entries, goodsList is kept as it is and 0 is still posted, so the list is
                // rebuilt from the existing data.
                if ((fragment.categoryList == null) || (fragment.categoryList.size() <= 0)) {
                    fragment.categoryList = JsonMapper.parseSortTreeList(fragment.apiResult.getData());
                    // goodsList is rebuilt from scratch with one group per category, in category
                    // order. For example, three categories give three groups at indices 0 to 2.
                    fragment.goodsList = new ArrayList();
                    for (int i = 0; i < fragment.categoryList.size(); i++) {
                        fragment.goodsList.add(JsonMapper.parseSortGroup((SortTreeEntry) fragment.categoryList.get(i)));
                    }
                    message.what = 0;
                    fragment.handler.sendMessage(message);
                } else {
                    message.what = 0;
                    fragment.handler.sendMessage(message);
                }
            } else {
                message.what = 1;
                fragment.handler.sendMessage(message);
            }
        } else {
            message.what = 2;
            fragment.handler.sendMessage(message);
        }
    }
}
