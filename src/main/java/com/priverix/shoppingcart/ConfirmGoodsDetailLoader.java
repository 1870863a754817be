/*
 * Loads the cart for ShoppingCartConfirmGoodsDetailActivity on a worker thread. It keeps the raw
 * response in goodsId, the parsed result in cartGoods and the items in goodsDetail, then posts 0,
 * 1 or 2 to the activity's handler.
 */
package com.priverix.shoppingcart;

import android.os.Message;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

class ConfirmGoodsDetailLoader implements Runnable{
	final ShoppingCartConfirmGoodsDetailActivity activity;
	
	ConfirmGoodsDetailLoader(ShoppingCartConfirmGoodsDetailActivity activity){
		this.activity=activity;
	}
	
	public void run() {
		Message message = activity.handler.obtainMessage();
	
		activity.goodsId = ShopApi.queryShopCart(activity.preferences.getString("userid", ""),activity.preferences.getString("username", ""));
		if(activity.goodsId != null){
					activity.cartGoods = JsonMapper.parseApiResult(activity.goodsId);
					// Unlike CartLoader, there is no check for "[]" here: any successful result is
					// parsed and posted as 0.
					if(activity.cartGoods.isSuccess()){
			
						activity.goodsDetail = JsonMapper.parseShopCart(activity.cartGoods.getData());
					message.what =0;
					activity.handler.sendMessage(message);
					}//存在商品详情
					else{
						message.what =1;
						activity.handler.sendMessage(message);
					}//不存在商品详情
	
				}	
				else{
					//网络错误
					message.what =2;
					activity.handler.sendMessage(message);
				}
	}

}
