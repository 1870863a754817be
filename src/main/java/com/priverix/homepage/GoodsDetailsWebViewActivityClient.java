/*
 * Hides the loading cover once the goods details web page has finished rendering, reaching the
 * screen through the handler that installed this client.
 */
package com.priverix.homepage;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.j1j2.priverix.R;
import com.telneza.utils.LoadingCover;

class GoodsDetailsWebViewActivityClient extends WebViewClient {

		final GoodsDetailsWebViewHandler handler;
		
		GoodsDetailsWebViewActivityClient(GoodsDetailsWebViewHandler handler){
			this.handler = handler;
		}
		
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// The cover is left up by the handler's success branch, so this is the point where it
			// comes down after a successful load.
			LoadingCover.hideCover(handler.activity, R.id.cover);
		}
	}
