/*
 * Fragment that shows a product's detail HTML in a web view. It puts up a loading cover, fetches
 * the details on a worker thread, and lets its handler render the page or report an error.
 */
package com.priverix.homepage;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import com.j1j2.priverix.R;
import com.j1j2.priverix.TransactionListenerFragment;
import com.telneza.utils.LoadingCover;
import com.j1j2.utils.widget.verticalviewpager.ExtendedWebView;
import com.shop.vo.ApiResult;
import com.shop.vo.ProductDetail;

public class GoodsDetailsWebFragment extends TransactionListenerFragment{
	
	/**
	 * The load task fills in the raw reply, the parsed result and the product from the worker
	 * thread.
	 */
	String detailsJson;
	
	ProductDetail goodsDetails;
	
	ExtendedWebView webView;
	
	ApiResult response;
	
	Handler handler;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.goods_details_webview, container, false);
		webView = (ExtendedWebView) contentView.findViewById(R.id.goods_details_webView);
		WebSettings setting = webView.getSettings();  
		// A single-column layout with the wide viewport turned off keeps the HTML within the
		// screen width.
		setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);  
		setting.setUseWideViewPort(false);
		// The handler must exist before the thread starts, because the task obtains its message
		// from it at once.
		handler = new GoodsDetailsHandler(this);
		LoadingCover.showLoadingCover(this.getActivity(),R.id.cover, null, null);
		// Each call to onCreateView starts a fresh fetch.
		new Thread(new GoodsDetailsLoadTask(this)).start();
		
		return contentView;
	}	
}
