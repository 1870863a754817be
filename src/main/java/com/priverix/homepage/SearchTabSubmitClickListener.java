/*
 * Submits the typed keyword on the tabbed search screen. A non-empty keyword is saved, returned
 * under "key" with result code 12345, and the screen closes. An empty field instead shows a dialog
 * and the screen stays open.
 */
package com.priverix.homepage;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.telneza.utils.DialogHelper;

class SearchTabSubmitClickListener implements View.OnClickListener{

		final SearchActivity activity;
		
		SearchTabSubmitClickListener(SearchActivity activity){
			this.activity = activity;
		}
		
		@Override
		public void onClick(View v) {
			if(!activity.searchEdit.getText().toString().equals("")){
				// The preferences are opened from the "user" file here, the same file the history
				// fragment reads, so this keyword appears in its list.
				SearchHistoryFragment.saveSearchKeyword(activity.getSharedPreferences("user", Context.MODE_PRIVATE), activity.searchEdit.getText().toString());
				Intent intent = new Intent();
				intent.putExtra("key", activity.searchEdit.getText().toString());
				activity.setResult(12345, intent);
				activity.finish();
			}else{
				// The dialog's confirm callback does nothing, so the user remains on the screen.
				DialogHelper.show(activity, true, "提示", "请输入关键字！", "确定", "", new SearchTabSubmitDialogListener(SearchTabSubmitClickListener.this), null);
			}
		}

	}
