/*
 * Loads one product's details on a worker thread and reports to the screen's handler. The product
 * id comes from the "goodsID" extra of the launching intent. The raw JSON, the parsed response
 * and, on success, the parsed product detail are written to the activity before a code is sent.
 * GoodsDetailsWebViewHandler reads goodsInfo when it gets code 0.
 */
package com.priverix.homepage;

import android.os.Message;
import android.util.Log;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

class GoodsDetailsWebViewLoadTask implements Runnable{

		final NewGoodsDetailsWebViewActivity activity;
		
		GoodsDetailsWebViewLoadTask(NewGoodsDetailsWebViewActivity activity){
			this.activity = activity;
		}
		
		@Override
		public void run() {
			Message message = activity.handler.obtainMessage();
			
			// getExtras() must return a bundle for this call to succeed, so the screen has to be
			// started with extras that include "goodsID".
			activity.detailsJson = ShopApi.queryProductDetails(activity.getIntent().getExtras().getString("goodsID"));
			Log.e("jsonStr", "" + activity.detailsJson);
			if(activity.detailsJson != null){
				activity.response = JsonMapper.parseApiResult(activity.detailsJson);
				if(activity.response.isSuccess()){
					// goodsInfo is set before code 0 is sent, because the handler calls
					// getDetailHtml on it as soon as that code arrives.
					activity.goodsInfo = JsonMapper.parseProductDetail(activity.response.getData());
					message.what = 0;
					activity.handler.sendMessage(message);
				}else{
					message.what = 2;
					activity.handler.sendMessage(message);
				}
			}else{
				message.what = 3;
				activity.handler.sendMessage(message);	
			}
		}
		
	}
