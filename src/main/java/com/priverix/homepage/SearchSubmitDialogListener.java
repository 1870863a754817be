/*
 * Confirm callback for the empty-keyword dialog of the new search screen; it performs no action
 * when the dialog's view is clicked.
 */
package com.priverix.homepage;

import android.view.View;

import com.j1j2.utils.widget.ViewClickCallback;

class SearchSubmitDialogListener implements ViewClickCallback{
		
		final SearchSubmitClickListener parent;
		
		SearchSubmitDialogListener(SearchSubmitClickListener parent){
			this.parent = parent;
		}
		
		@Override
		public void onViewClicked(View view) {
			
		}

	}
