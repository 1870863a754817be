/*
 * Opens NewGoodsDetailsActivity for the tapped product and at the same time records a view of it
 * on a background thread.
 */
package com.priverix.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

/**
 * 点击商品进入商品详情
 */
class ThirdSortGoodsItemClickListener implements
		AdapterView.OnItemClickListener {
	ThirdSortGoodsItemClickListener(ThirdSortFragment thirdSortFragment) {
		this.fragment = thirdSortFragment;
	}

	final ThirdSortFragment fragment;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(fragment.getActivity(),
				NewGoodsDetailsActivity.class);
		// 用Bundle携带数据
		Bundle bundle = new Bundle();
		// List positions run one ahead of goods indexes, so position 1 reads goods[0]. The same id
		// goes both into the Bundle and to GoodsViewRecorder.
		bundle.putString("goodsID", fragment.goods
				.get(position - 1).getProductId());
		intent.putExtras(bundle);
		// The details screen is started for a result with request code 1, and the view count is
		// sent after that without waiting for it.
		fragment.startActivityForResult(intent, 1);

		// 记录商品浏览量
		new Thread(new GoodsViewRecorder(fragment, fragment.goods
				.get(position - 1).getProductId())).start();
	}
}
