/*
 * Receives POI search replies for the location picking screen. A successful search replaces the
 * map markers and the result list. An ambiguous keyword lists the cities that do have matches. A
 * null result, not-found and other errors change nothing.
 */
package com.j1j2.priverix.individualcenter;

import android.widget.Toast;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.j1j2.utils.adapter.NewRegisterConfirmLocationAdapter;

class PoiSearchResultListener implements OnGetPoiSearchResultListener {
	final AddressAddNewLocationActivity activity;

	PoiSearchResultListener(AddressAddNewLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGetPoiDetailResult(PoiDetailResult result) {
		if (result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(activity, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity, "成功，查看详情页面", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onGetPoiResult(PoiResult result) {
		if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
			return;
		}
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {

			// The order matters. poiResult is stored first because later taps and the confirm
			// button read it. The map is cleared so old markers go away. setData must come before
			// addToMap and zoomToSpan, which read the overlay's result.
			activity.poiResult = result;
			activity.baiduMap.clear();
			PoiSearchOverlay overlay = new PoiSearchOverlay(activity, activity.baiduMap);
			activity.baiduMap.setOnMarkerClickListener(overlay);
			overlay.setData(result);
			overlay.addToMap();
			overlay.zoomToSpan();
			activity.resultAdapter = new NewRegisterConfirmLocationAdapter(activity, result);
			activity.resultList.setAdapter(activity.resultAdapter);
			activity.resultList.setOnItemClickListener(new PoiItemClickListener(this, result));
			return;
		}
		if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
			// 当输入关键字在本市没有找到，但在其他城市找到时，返回包含该关键字信息的城市列表
			String strInfo = "在";
			// For suggested cities A and B the toast reads 在A,B,找到结果, with a comma after every
			// city.
			for (CityInfo cityInfo : result.getSuggestCityList()) {
				strInfo += cityInfo.city;
				strInfo += ",";
			}
			strInfo += "找到结果";
			Toast.makeText(activity, strInfo, Toast.LENGTH_LONG).show();
			return;
		}
	}
}
