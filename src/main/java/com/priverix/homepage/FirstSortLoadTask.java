/*
 * Fetches the product count off the main thread, stores the raw JSON and the parsed result on the
 * fragment, and reports the outcome to the fragment's handler as a message code. Code 0 means the
 * server reported success, 1 means it reported failure, and 2 means no response came back.
 */
package com.priverix.homepage;

import android.os.Message;
import android.util.Log;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

class FirstSortLoadTask implements Runnable{

		final FirstSortFragment fragment;
		
		FirstSortLoadTask(FirstSortFragment fragment){
			this.fragment = fragment;
		}
		
		@Override
		public void run() {
			// The message is taken from the fragment's handler, so sendMessage delivers it to that
			// handler.
			Message message = fragment.handler.obtainMessage();
			fragment.productCountJson = ShopApi.queryProductCount();
			Log.e("jsonStr", "" + fragment.productCountJson);
			if(fragment.productCountJson != null){
				// The parsed result is stored on the fragment before any message is sent, so the
				// handler can read it when the code arrives.
				fragment.productCountResult = JsonMapper.parseApiResult(fragment.productCountJson);
				if(fragment.productCountResult.isSuccess()){
					message.what = 0;
					fragment.handler.sendMessage(message);
				}else{
					message.what = 1;
					fragment.handler.sendMessage(message);
				}
			}else{
				message.what = 2;
				fragment.handler.sendMessage(message);
			}
		}
}
