package com.priverix.homepage;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.j1j2.priverix.R;
import com.telneza.utils.LoadingCover;

class GoodsDetailsWebViewHandler extends Handler {

	final NewGoodsDetailsWebViewActivity activity;
	
		GoodsDetailsWebViewHandler(NewGoodsDetailsWebViewActivity activity){
			this.activity = activity;
		}
		
		@Override
		public void handleMessage(Message msg) {
			// These codes match those sent by GoodsDetailsWebViewLoadTask: 0 means details were parsed,
			// 2 means the server reported failure, and 3 means there was no response.
			switch (msg.what) {
				case 0:
					
					// The cover stays up in this branch. GoodsDetailsWebViewActivityClient hides it once
					// the page has finished loading, so the client is set right after the load
					// call.
					activity.webView.loadDataWithBaseURL(com.telneza.utils.HttpHelper.baseUrl(9091), activity.goodsInfo.getDetailHtml().replaceAll("<img\\b", "<img width=100%"), "text/html", "utf-8", null);
					Log.e("ASD", activity.goodsInfo.getDetailHtml());
					activity.webView.setWebViewClient(new GoodsDetailsWebViewActivityClient(GoodsDetailsWebViewHandler.this));
					break;
					// 查询失败！
				case 2:
					LoadingCover.hideCover(activity, R.id.cover);
					Toast.makeText(activity, "查询失败！", Toast.LENGTH_SHORT).show();
					break;
					//网络错误！
				case 3:
					LoadingCover.hideCover(activity, R.id.cover);
					Toast.makeText(activity, "网络连接失败！", Toast.LENGTH_SHORT).show();
					break;
				default:
					break;
				}
		}
		
	}
