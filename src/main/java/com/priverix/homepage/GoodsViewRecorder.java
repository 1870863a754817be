/*
 * Background task, started once per item click, that reports one view of the given product id to
 * the server.
 */
package com.priverix.homepage;

import com.telneza.utils.ShopApi;

/**
 * 商品浏览量自动加1
 */
class GoodsViewRecorder implements Runnable {
	private String goodsId;

	public GoodsViewRecorder(ThirdSortFragment parent, String id) {
		this.fragment = parent;
		this.goodsId = id;

	}

	final ThirdSortFragment fragment;

	@Override
	public void run() {
		// 为记录商品浏览量，无需解析数据，也无需通知UI
		ShopApi.updateProductViews(goodsId);
	}
}
