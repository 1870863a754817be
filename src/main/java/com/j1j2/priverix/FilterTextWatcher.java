/*
 * Relays every edit of the city search box to LocationActivity.filterCities with the whole current
 * text, which may be empty; the before and after callbacks do nothing.
 */
package com.j1j2.priverix;

import android.text.Editable;
import android.text.TextWatcher;

class FilterTextWatcher implements TextWatcher {

	final LocationActivity locationActivity;

	FilterTextWatcher(LocationActivity locationActivity) {
		this.locationActivity = locationActivity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// 当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
		locationActivity.filterCities(s.toString());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
