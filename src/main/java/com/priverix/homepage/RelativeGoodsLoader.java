/*
 * Fetches products related to the fragment's search key on a worker thread and stores them in
 * relatedGoods. The query always uses page defaultPage with a page size of 20. It reports through
 * the shared messageHandler with codes 11 (products found), 12 (zero total), 13 (API failure) and
 * 14 (no response). These codes do not overlap the codes the other loaders post to the same
 * handler (-1 to 10, and 15 to 17).
 */
package com.priverix.homepage;

import android.os.Message;
import android.util.Log;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;
import com.shop.vo.PagedList;

class RelativeGoodsLoader implements Runnable {
    final GoodsListFragment goodsFragment;

    RelativeGoodsLoader(GoodsListFragment goodsFragment) {
        this.goodsFragment = goodsFragment;
    }

    @Override
    public void run() {
        Message message = goodsFragment.messageHandler.obtainMessage();
        // An all-digit key longer than seven characters is cut to its first seven characters
        // before querying. For example, "6901234567890" is queried as "6901234", while "12345" or
        // "milk" are sent unchanged.
        if (goodsFragment.arguments.getString(
                "key").matches(
                "[0-9]+")
                && goodsFragment.arguments.getString(
                "key").length() > 7)
            goodsFragment.relatedGoodsJson = ShopApi
                    .queryProductsByKey(
                            String.valueOf(goodsFragment.defaultPage),
                            String.valueOf(20),
                            goodsFragment.arguments.getString(
                                    "key").substring(
                                    0, 7));
        else
            goodsFragment.relatedGoodsJson = ShopApi
                    .queryProductsByKey(
                            String.valueOf(goodsFragment.defaultPage),
                            String.valueOf(20),
                            goodsFragment.arguments
                                    .getString("key"));
        Log.e("relativeStr",
                goodsFragment.relatedGoodsJson + "");
        // The raw JSON is kept in relatedGoodsJson for this null check and the parsing that
        // follows.
        if (goodsFragment.relatedGoodsJson != null) {
            goodsFragment.relatedGoodsResult = JsonMapper
                    .parseApiResult(goodsFragment.relatedGoodsJson);
            if (goodsFragment.relatedGoodsResult.isSuccess()) {
                PagedList content = JsonMapper
                        .parsePagedList(goodsFragment.relatedGoodsResult
                                .getData());
                if (content.getTotalCount() != 0) {
                    // The product list is parsed from the list field of the paged data.
                    goodsFragment.relatedGoods = JsonMapper
                            .parseProductList(content.getList());
                    message.what = 11;
                    goodsFragment.messageHandler.sendMessage(message);
                } else {
                    message.what = 12;
                    goodsFragment.messageHandler.sendMessage(message);
                }
            } else {
                message.what = 13;
                goodsFragment.messageHandler.sendMessage(message);
            }
        } else {
            message.what = 14;
            goodsFragment.messageHandler.sendMessage(message);
        }
    }
}
