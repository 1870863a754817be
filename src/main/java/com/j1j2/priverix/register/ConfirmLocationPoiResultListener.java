/*
 * Receives Baidu POI search results for the confirm-location screen. A successful search places
 * the marker on the first POI and centres the map there. Any failure sets the activity's locating
 * flag, so ConfirmLocationReceiveListener may place the marker from the next device fix, and shows
 * a dialog asking the user to pick the spot by hand. Detail results only produce a toast.
 */
package com.j1j2.priverix.register;

import android.widget.Toast;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.telneza.utils.DialogHelper;

class ConfirmLocationPoiResultListener implements OnGetPoiSearchResultListener {

	final NewRegisterConfirmLocationActivity	activity;


	ConfirmLocationPoiResultListener(NewRegisterConfirmLocationActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onGetPoiDetailResult(PoiDetailResult result) {

		if (result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(this.activity, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this.activity, "成功，查看详情页面", Toast.LENGTH_SHORT).show();
		}
	}


	@Override
	public void onGetPoiResult(PoiResult result) {

		// Null is tested first so that reading result.error afterwards cannot throw.
		if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
			this.activity.locating = true;
			DialogHelper.show(this.activity, true, "提示", "地址定位失败，请手动指定", "确定", null,
					new ConfirmLocationGeocodeFailCallback(this), null);
		} else if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			// Storing poiResult first is what lets the save and done listeners accept a click
			// afterwards.
			this.activity.poiResult = result;
			this.activity.addMarker(result.getAllPoi().get(0).location);
			this.activity.moveMapTo(result.getAllPoi().get(0).location);
		} else if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
			this.activity.locating = true;
			DialogHelper.show(this.activity, true, "提示", "地址定位失败，请手动指定", "确定", null,
					new ConfirmLocationAmbiguousCallback(this), null);
		} else {
			this.activity.locating = true;
			DialogHelper.show(this.activity, true, "提示", "地址定位失败，请手动指定", "确定", null,
					new ConfirmLocationOtherFailCallback(this), null);
		}
	}

}
