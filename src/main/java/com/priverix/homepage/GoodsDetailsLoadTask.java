/*
 * Background job that fetches product details for the goods id in the host activity's intent
 * extras and reports to the fragment's handler with code 0, 2 or 3.
 */
package com.priverix.homepage;

import android.os.Message;
import android.util.Log;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

class GoodsDetailsLoadTask implements Runnable{

	final GoodsDetailsWebFragment owner;
	
	GoodsDetailsLoadTask(GoodsDetailsWebFragment owner){
		this.owner=owner;
	}
	
	@Override
	public void run() {
		Message msg=owner.handler.obtainMessage();
		
	
		// The activity must have been started with extras, since getExtras() returns null
		// otherwise.
		owner.detailsJson=ShopApi.queryProductDetails(owner.getActivity().getIntent().getExtras().getString("goodsID"));
		Log.e("jsonStr",""+owner.detailsJson);
		if(owner.detailsJson!=null){
		owner.response=JsonMapper.parseApiResult(owner.detailsJson);
		  if(owner.response.isSuccess()){
			// goodsDetails is assigned before the message is sent, so the handler finds it set
			// when it processes code 0.
			owner.goodsDetails=JsonMapper.parseProductDetail(owner.response.getData());
			msg.what=0;
			owner.handler.sendMessage(msg);
		  }
		  else{
			msg.what=2;
			owner.handler.sendMessage(msg);
	      }
 		}
	     else{
		    msg.what=3;
		    owner.handler.sendMessage(msg);
 		 }
		
	}
	
}
