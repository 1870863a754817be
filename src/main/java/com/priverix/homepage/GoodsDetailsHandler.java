/*
 * Runs on the thread that created it and turns the load task's result codes into UI changes. Code
 * 0 renders the fetched detail HTML in the web view, while codes 2 and 3 remove the loading cover
 * and show a toast.
 */
package com.priverix.homepage;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.j1j2.priverix.R;
import com.telneza.utils.LoadingCover;

class GoodsDetailsHandler extends Handler{

	final GoodsDetailsWebFragment owner;
	
	GoodsDetailsHandler(GoodsDetailsWebFragment owner){
		this.owner=owner;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// The cover stays up in this case; the web view client set below hides it once the page
		// finishes loading.
		case 0:
			// Adds width=100% after each "<img" so images scale to the view width. The base URL
			// resolves relative paths in the HTML.
			owner.webView.loadDataWithBaseURL(com.telneza.utils.HttpHelper.baseUrl(9091),  owner.goodsDetails.getDetailHtml().replaceAll("<img", "<img width=100%"), "text/html", "utf-8", null);
			Log.e("ASD", owner.goodsDetails.getDetailHtml());
			owner.webView.setWebViewClient(new GoodsDetailsWebViewClient(this));
			break;
		// Code 2 is a server reply that did not succeed ("query failed"); code 3 means there was
		// no reply at all ("network connection failed").
		case 2:
			LoadingCover.hideCover(owner.getActivity(), R.id.cover);
			Toast.makeText(owner.getActivity(), "查询失败！", Toast.LENGTH_SHORT).show();
			break;
		case 3:
			LoadingCover.hideCover(owner.getActivity(), R.id.cover);
			Toast.makeText(owner.getActivity(), "网络连接失败！", Toast.LENGTH_SHORT).show();
			break;
		}
	}

	
}
