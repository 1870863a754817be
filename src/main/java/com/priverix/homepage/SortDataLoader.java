/*
 * Background task that fetches the product sort list, parses it into SortGroup entries on
 * SecondSortFragment and reports the outcome to the fragment's handler, where SortLoadHandler acts
 * on the message code. The parsed fields are written on this thread before the message is sent,
 * and are read on the main thread.
 */
package com.priverix.homepage;

import android.os.Message;
import android.util.Log;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;
import com.shop.vo.SortTreeEntry;

import java.util.ArrayList;

class SortDataLoader implements Runnable {
	final SecondSortFragment categoryFragment;

	SortDataLoader(SecondSortFragment categoryFragment1) {
		categoryFragment = categoryFragment1;
	}

	public void run() {
		// The message is taken up front so each of the three branches sends exactly one: what is 0
		// when parsed, 1 when the API reports failure, 2 when no response came back.
		Message msg = categoryFragment.handler.obtainMessage();

		categoryFragment.sortListJson = ShopApi.fetchProductSortList();

		Log.e("jsonStr sort",String.valueOf(categoryFragment.sortListJson));
		if (categoryFragment.sortListJson != null) {
			categoryFragment.sortInfo = JsonMapper
					.parseApiResult(categoryFragment.sortListJson);
			if (categoryFragment.sortInfo.isSuccess()) {
				categoryFragment.subSortList = JsonMapper
						.parseSortTreeList(categoryFragment.sortInfo.getData());

				// sortList is replaced rather than appended to, with one SortGroup per tree entry
				// in the same order, so list positions match the tree order.
				categoryFragment.sortList = new ArrayList();
				for (int i = 0; i < categoryFragment.subSortList.size(); i++) {

					categoryFragment.sortList.add(JsonMapper
							.parseSortGroup((SortTreeEntry) categoryFragment.subSortList
									.get(i)));
				}
				msg.what = 0;
				categoryFragment.handler.sendMessage(msg);
			} else {
				msg.what = 1;
				categoryFragment.handler.sendMessage(msg);
			}
		} else {
			msg.what = 2;
			categoryFragment.handler.sendMessage(msg);
		}
	}
}
