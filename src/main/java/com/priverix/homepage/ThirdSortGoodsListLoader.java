/*
 * Background task that fetches one page of 20 goods for the fragment's sort and appends new items
 * to goods. It posts 0 (page added), -1 (page same as held), 1 (no records), 2 (failed result) or
 * 3 (no response). pageNumber chooses the page, and the handler advances it, not this task.
 */
package com.priverix.homepage;

import android.os.Message;

import com.j1j2.priverix.MainApplication;
import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

/**
 * 读取商品列表
 */
class ThirdSortGoodsListLoader implements Runnable {
	ThirdSortGoodsListLoader(ThirdSortFragment thirdSortFragment) {
		this.fragment = thirdSortFragment;
	}

	final ThirdSortFragment fragment;

	@Override
	public void run() {
		Message msg = fragment.dataHandler.obtainMessage();
		// A selectionType of 0-3 is passed as the last query argument. Any other value skips the
		// query and leaves goodsJson as it was.
		int selectionType = MainApplication.getInstance().getItemCount();
		
		// postTpye 2 queries by childsortid with the flag "false", 7 by parentsortid with "true";
		// any other type issues no query.
		if (fragment.arguments.getInt("postTpye") == 2) {
			switch (selectionType) {
			// The four cases differ only in the last argument, which is selectionType as text.
			case 0:
				fragment.goodsJson = ShopApi.queryProductsBySortId(fragment.arguments
						.getString("childsortid"), String
						.valueOf(fragment.pageNumber), String.valueOf(20),
						"false", "0");
				break;
			case 1:
				fragment.goodsJson = ShopApi.queryProductsBySortId(fragment.arguments
						.getString("childsortid"), String
						.valueOf(fragment.pageNumber), String.valueOf(20),
						"false", "1");
				break;
			case 2:
				fragment.goodsJson = ShopApi.queryProductsBySortId(fragment.arguments
						.getString("childsortid"), String
						.valueOf(fragment.pageNumber), String.valueOf(20),
						"false", "2");
				break;
			case 3:
				fragment.goodsJson = ShopApi.queryProductsBySortId(fragment.arguments
						.getString("childsortid"), String
						.valueOf(fragment.pageNumber), String.valueOf(20),
						"false", "3");
				break;
			default:
				break;
			}
		} else if (fragment.arguments.getInt("postTpye") == 7) {
			switch (selectionType) {
			case 0:
				fragment.goodsJson = ShopApi.queryProductsBySortId(fragment.arguments
						.getString("parentsortid"), String
						.valueOf(fragment.pageNumber), String.valueOf(20),
						"true", "0");
				break;
			case 1:
				fragment.goodsJson = ShopApi.queryProductsBySortId(fragment.arguments
						.getString("parentsortid"), String
						.valueOf(fragment.pageNumber), String.valueOf(20),
						"true", "1");
				break;
			case 2:
				fragment.goodsJson = ShopApi.queryProductsBySortId(fragment.arguments
						.getString("parentsortid"), String
						.valueOf(fragment.pageNumber), String.valueOf(20),
						"true", "2");
				break;
			case 3:
				fragment.goodsJson = ShopApi.queryProductsBySortId(fragment.arguments
						.getString("parentsortid"), String
						.valueOf(fragment.pageNumber), String.valueOf(20),
						"true", "3");
				break;
			default:
				break;
			}
		}
		if (fragment.goodsJson != null) {
			fragment.goodsOrCartResult = JsonMapper
					.parseApiResult(fragment.goodsJson);
			if (fragment.goodsOrCartResult.isSuccess()) {
				// 解析分页列表
				fragment.sortModel = JsonMapper
						.parsePagedList(fragment.goodsOrCartResult.getData());
				// totalPages is refreshed from every successful page, and GoodsLoadMoreListener
				// uses it to decide when to stop.
				fragment.totalPages = fragment.sortModel.getPageCount();
				if (fragment.sortModel.getTotalCount() != 0) {
					// 总记录数不为0
					fragment.subSorts = JsonMapper
							.parseProductList(fragment.sortModel
									.getList());

					// 解析后有数据，与已有数据比较
					if (fragment.goods.size() <= 20
							&& fragment.goods.size() > 0) {
						// The duplicate check runs only when goods holds 1 to 20 items. isEqual
						// starts true only if the new page is no longer than goods, then ids are
						// compared index by index. Goods [A,B,C] and a new page [A,B] give -1,
						// while [A,X] or [A,B,C,D] fall through and get appended. With goods empty
						// or above 20 items, every page is appended.
						boolean isEqual = fragment.subSorts.size() <= fragment.goods.size();
						for (int i = 0; isEqual && i < fragment.subSorts.size(); i++) {
							if (!fragment.subSorts.get(i)
									.getProductId()
									.equals(fragment.goods.get(i)
											.getProductId())) {
								isEqual = false;
							}
						}
						// 数据没有变化，不再重复添加
						if (isEqual) {
							msg.what = -1;
							fragment.dataHandler.sendMessage(msg);
							return;
						}
					}
					// 数据添加到缓存
					fragment.goods.addAll(fragment.subSorts);

					// Code 0 is sent only after goods has grown, so the details click listener can
					// already index the new items.
					msg.what = 0;
					fragment.dataHandler.sendMessage(msg);
				} else {
					// 总记录数为0
					msg.what = 1;
					// A zero total count means nothing to show, even when it comes on a later
					// page.
					fragment.dataHandler
							.sendMessage(msg);
				}
			} else {
				// 查询出错
				msg.what = 2;
				fragment.dataHandler.sendMessage(msg);
			}
		} else {
			// 网络连接失败
			msg.what = 3;
			fragment.dataHandler.sendMessage(msg);
		}
	}
}
