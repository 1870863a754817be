/*
 * Background task that fetches the product category list, parses it into ThirdSortFragment fields
 * and reports to dataHandler: code 7 after a successful parse, 8 when no response came back.
 */
package com.priverix.homepage;

import android.os.Message;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;
import com.shop.vo.SortTreeEntry;

import java.util.ArrayList;

class CategoryLoader implements Runnable {
	CategoryLoader(ThirdSortFragment thirdSortFragment) {
		this.fragment = thirdSortFragment;
	}

	final ThirdSortFragment fragment;

	@Override
	public void run() {
		// The message is obtained up front so that whichever branch ends the run can fill in its
		// code and send it.
		Message msg = fragment.dataHandler.obtainMessage();
		// The raw response is kept in sortListJson.
		fragment.sortListJson = ShopApi.fetchProductSortList();
		if (fragment.sortListJson != null) {
			// 解析数据
			fragment.sortListResult = JsonMapper
					.parseApiResult(fragment.sortListJson);
			if (fragment.sortListResult.isSuccess()) {
				// 分组缓存
				fragment.cachedGoods = JsonMapper
						.parseSortTreeList(fragment.sortListResult
								.getData());
				// goodsList is rebuilt from scratch on each run, and goodsList[i] is parsed from
				// cachedGoods[i], so both lists keep the same order.
				fragment.goodsList = new ArrayList<>();
				for (int i = 0; i < fragment.cachedGoods.size(); i++) {
					fragment.goodsList.add(JsonMapper
							.parseSortGroup((SortTreeEntry) fragment.cachedGoods
									.get(i)));
				}
				msg.what = 7;
				fragment.dataHandler.sendMessage(msg);
			}
		} else {
			// 网络连接失败
			msg.what = 8;
			fragment.dataHandler.sendMessage(msg);
		}
	}
}
