/*
 * Receives barcode broadcasts for the new search screen and places the scanned code into its
 * search field, with the cursor at the end.
 */
package com.priverix.homepage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SearchBarcodeReceiver extends BroadcastReceiver{

		final NewSearchActivity activity;
		
		
		SearchBarcodeReceiver(NewSearchActivity activity){
			this.activity = activity;
			
		}
		
		@Override
		public void onReceive(Context context, Intent intent) {
			// Only broadcasts with exactly this action are handled; any other action the receiver
			// is registered for is ignored.
			if(intent.getAction().equals("com.barcode.sendBroadcast.NewSearchActivity")){
				String code = intent.getStringExtra("BARCODE");
				
				// The null check skips the update if a broadcast arrives before the search field
				// has been assigned.
				if(activity.searchEdit != null)
				{
					activity.searchEdit.setText(code);
					// Moving the selection to the text length puts the caret after the scanned
					// code, ready for further typing.
					activity.searchEdit.setSelection(activity.searchEdit.getText().length());
				}
			}
		}
	}
