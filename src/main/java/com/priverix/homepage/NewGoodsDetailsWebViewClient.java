/*
 * Web view client for the goods description: when a page finishes, it runs the default handling
 * and then hides the cover view on the details activity.
 */
package com.priverix.homepage;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.j1j2.priverix.R;
import com.telneza.utils.LoadingCover;

final class NewGoodsDetailsWebViewClient extends WebViewClient {
	private final NewGoodsDetailsHandler handler;
	NewGoodsDetailsWebViewClient(NewGoodsDetailsHandler handler) {
		this.handler = handler;
	}
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		LoadingCover.hideCover(handler.activity, R.id.cover);
	}
}
