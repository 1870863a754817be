/*
 * Receives the goods detail load result on this Handler's thread and fills the list. Code 0 hides
 * the cover and builds the adapter from goodsDetail, 1 only hides the cover, and 2 also shows a
 * network toast.
 */
package com.priverix.shoppingcart;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.j1j2.priverix.R;
import com.telneza.utils.LoadingCover;
import com.j1j2.utils.adapter.ShoppingCartConfirmGoodsDetailAdapter;

class GoodsDetailHandler extends Handler{
	final ShoppingCartConfirmGoodsDetailActivity activity;
	GoodsDetailHandler(ShoppingCartConfirmGoodsDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			//用户订单详情加载成功
			LoadingCover.hideCover(activity,
					R.id.cover);
			// The adapter reads goodsDetail when this message arrives, so the field must be filled
			// before 0 is sent; row taps go to GoodsItemClickListener.
			activity.goodsDetailAdapter=new ShoppingCartConfirmGoodsDetailAdapter(activity, activity.goodsDetail);
			activity.listView.setAdapter(activity.goodsDetailAdapter);		
			activity.listView.setOnItemClickListener(new GoodsItemClickListener(this));
			break;
		case 1:
			//用户订单详情加载失败
			LoadingCover.hideCover(activity,
					R.id.cover);
			break;
		case 2:
			//服务器连接失败
			LoadingCover.hideCover(activity,
					R.id.cover);
			Toast.makeText(activity, "网络连接失败！", 
					Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
}
