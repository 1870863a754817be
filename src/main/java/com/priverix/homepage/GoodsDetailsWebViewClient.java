/*
 * Web view client that removes the loading cover once the detail page finishes loading. It reaches
 * the fragment through the handler that created it.
 */
package com.priverix.homepage;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.j1j2.priverix.R;
import com.telneza.utils.LoadingCover;

class GoodsDetailsWebViewClient extends WebViewClient{

	final GoodsDetailsHandler owner;
		
	GoodsDetailsWebViewClient(GoodsDetailsHandler owner){
		this.owner=owner;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		LoadingCover.hideCover(owner.owner.getActivity(), R.id.cover);
	}
	
}
