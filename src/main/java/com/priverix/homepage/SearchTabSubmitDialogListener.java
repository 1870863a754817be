/*
 * Confirm callback for the tabbed search screen's empty-keyword dialog; clicking it triggers no
 * action of its own.
 */
package com.priverix.homepage;

import android.view.View;

import com.j1j2.utils.widget.ViewClickCallback;

class SearchTabSubmitDialogListener implements ViewClickCallback{
		
		final SearchTabSubmitClickListener parent;
		
		SearchTabSubmitDialogListener(SearchTabSubmitClickListener parent){
			this.parent = parent;
		}
		
		@Override
		public void onViewClicked(View view) {
			
		}

	}
