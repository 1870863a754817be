package com.priverix.homepage;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear button only while the action bar's search box holds text.
 */
class SearchInputWatcher implements TextWatcher {

	final SearchActivity activity;

	SearchInputWatcher(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.clearButton.setVisibility(s.length() == 0 ? View.INVISIBLE : View.VISIBLE);
	}
}
