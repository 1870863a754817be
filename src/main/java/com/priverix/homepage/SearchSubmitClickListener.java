/*
 * Submits the typed keyword on the new search screen. A non-empty keyword is saved to history,
 * returned under "key" with result code 12345, and the screen closes. An empty field instead opens
 * a dialog and the screen stays open.
 */
package com.priverix.homepage;

import android.content.Intent;
import android.view.View;

import com.telneza.utils.DialogHelper;

class SearchSubmitClickListener implements View.OnClickListener{

		final NewSearchActivity activity;
		
		SearchSubmitClickListener(NewSearchActivity activity){
			this.activity = activity;
		}
		
		@Override
		public void onClick(View v) {
			// The text is read fresh for each use, and this emptiness check guards all of them.
			if(!activity.searchEdit.getText().toString().equals("")){
				SearchHistoryFragment.saveSearchKeyword(activity.prefs, activity.searchEdit.getText().toString());
				Intent intent = new Intent();
				intent.putExtra("key", activity.searchEdit.getText().toString());
				activity.setResult(12345, intent);
				activity.finish();
			}else{
				// The dialog's callback takes no action, so after the dialog the user is still on
				// the search screen to type a keyword.
				DialogHelper.show(activity, true, "提示", "请输入关键字！", "确定", "", new SearchSubmitDialogListener(SearchSubmitClickListener.this), null);
			}
		}

	}
