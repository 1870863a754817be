/*
 * Loads one page of goods for the list fragment on a worker thread and reports the outcome to the
 * fragment's messageHandler. For a search (postTpye 4), it first resets paging when the key has
 * changed and decides whether the loading cover is shown. It then fetches through the fragment's
 * getSearchQuery, parses the paged result and appends the products to goodsList. A reload that
 * returns the first page already shown posts -1 and leaves the list alone. Otherwise it posts 0
 * after appending, 1 for an empty result, 2 for an API failure and 3 when no response came back.
 */
package com.priverix.homepage;

import android.os.Message;
import android.util.Log;

import com.telneza.utils.JsonMapper;
import com.shop.vo.Product;

class GoodsListLoader implements Runnable {
    final GoodsListFragment goodsFragment;

    GoodsListLoader(GoodsListFragment goodsFragment) {
        this.goodsFragment = goodsFragment;
    }

    @Override
    public void run() {
        Message message = goodsFragment.messageHandler.obtainMessage();
        int postType = goodsFragment.arguments.getInt("postTpye");
        // A new key starts over at page 1 with an empty list, so products from the previous search
        // are not mixed in. searchKey must not be null here, because equals is called on it.
        if (postType == 4) {
            if (!goodsFragment.searchKey.equals(goodsFragment.arguments.getString("key"))) {
                goodsFragment.searchKey = goodsFragment.arguments.getString("key");
                goodsFragment.pageNo = 1;
                goodsFragment.goodsList.clear();
            }
            // The flag is true only for an all-digit key longer than seven characters. For
            // example, "69012345678" gives true, while "1234567" (exactly seven digits) or
            // "abc12345" give false.
            if (goodsFragment.arguments.getString(
                    "key").matches(
                    "[0-9]+")
                    && goodsFragment.arguments.getString(
                    "key").length() > 7)
                goodsFragment.showCover = true;
            else
                goodsFragment.showCover = false;
        }
        // getSearchQuery runs on this worker thread, and its raw JSON is kept on the fragment for
        // the checks below.
        goodsFragment.goodsJson = goodsFragment.getSearchQuery();
        Log.e("jsonStr", goodsFragment.goodsJson
                + "");
        if (goodsFragment.goodsJson != null) {
            goodsFragment.goodsResult = JsonMapper
                    .parseApiResult(goodsFragment.goodsJson);
            if (goodsFragment.goodsResult.isSuccess()) {
                goodsFragment.pageInfo = JsonMapper
                        .parsePagedList(goodsFragment.goodsResult
                                .getData());
                // A total count of zero skips parsing and posts 1.
                if (goodsFragment.pageInfo.getTotalCount() != 0) {
                    goodsFragment.pageGoods = JsonMapper
                            .parseProductList(goodsFragment.pageInfo
                                    .getList());
                    // A reload that returns the same first page is reported as -1 instead of appending duplicates
                    if (goodsFragment.goodsList.size() <= 20
                            && goodsFragment.goodsList.size() > 0) {
                        // Items are compared pairwise by product id at the same index, starting
                        // from index 0.
                        boolean isSame = goodsFragment.pageGoods.size() <= goodsFragment.goodsList
                                .size();
                        for (int i = 0; isSame && i < goodsFragment.pageGoods
                                .size(); i++)
                            if (!((Product) goodsFragment.pageGoods
                                    .get(i))
                                    .getProductId()
                                    .equals(((Product) goodsFragment.goodsList
                                            .get(i))
                                            .getProductId())) {
                                isSame = false;
                            }
                        // For example, goodsList holds 20 products and the reload returns the same
                        // 20 ids in order: isSame stays true, -1 is posted and nothing is
                        // appended. With 40 items already loaded, the check is skipped and the
                        // page is appended.
                        if (isSame) {
                            message.what = -1;
                            goodsFragment.messageHandler
                                    .sendMessage(message);
                            return;
                        }
                    }
                    // The list is changed on this worker thread before message 0 tells the UI to
                    // redraw.
                    goodsFragment.goodsList
                            .addAll(goodsFragment.pageGoods);

                    message.what = 0;
                    goodsFragment.messageHandler.sendMessage(message);
                } else {
                    message.what = 1;
                    goodsFragment.messageHandler.sendMessage(message);
                }
            } else {
                message.what = 2;
                goodsFragment.messageHandler.sendMessage(message);
            }
        } else {
            message.what = 3;
            goodsFragment.messageHandler.sendMessage(message);
        }
    }
}
