/*
 * Fetches one page of a product's purchase records on a worker thread. The request uses the
 * "goodsID" intent extra, the activity's current pageIndex and a fixed page size of 20. The raw
 * JSON, parsed result, paged list and, when the page has items, the parsed records are written to
 * activity fields in that order. Only then is a code sent to the activity's handler, which reads
 * those fields when the message arrives.
 */
package com.priverix.homepage;

import android.os.Message;
import android.util.Log;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

class GoodsRecordsLoadTask implements Runnable{

		final NewGoodsDetailsRecordsActivity activity;

		GoodsRecordsLoadTask(NewGoodsDetailsRecordsActivity activity){
			this.activity = activity;
		}
		
		@Override
		public void run() {
			Message message = activity.handler.obtainMessage();
			// Both numbers go to the API as strings. With pageIndex 2, the call receives "2" and
			// "20".
			activity.buyRecordsJson = ShopApi.queryProductBuyRecords(activity.getIntent().getStringExtra("goodsID"), activity.pageIndex + "", 20 + "");
			Log.e("jsonStr", "" + activity.buyRecordsJson);
			if(activity.buyRecordsJson != null){
				activity.buyRecordsResult = JsonMapper.parseApiResult(activity.buyRecordsJson);
				if(activity.buyRecordsResult.isSuccess()){
					// The paged wrapper is kept on the activity, so the handler can use its totals
					// as well as the parsed records.
					activity.buyRecordsPage = JsonMapper.parsePagedList(activity.buyRecordsResult.getData());
					// Code 0 means records were parsed, 1 means getTotalCount() returned zero, 2
					// means the server reported failure, and 3 means there was no response.
					if(activity.buyRecordsPage.getTotalCount() != 0){
						activity.records = JsonMapper.parsePurchaseRecords(activity.buyRecordsPage.getItems());
						message.what = 0;
						activity.handler.sendMessage(message);
					}else{
						message.what = 1;
						activity.handler.sendMessage(message);
					}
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
