/*
 * Empties the search field of the new search screen when its clear control is tapped, and leaves
 * an already empty field untouched.
 */
package com.priverix.homepage;

import android.view.View;

class ClearSearchTextListener implements View.OnClickListener{
    final NewSearchActivity activity;

    ClearSearchTextListener(NewSearchActivity activity){
        this.activity = activity;
    }
	
        @Override
        public void onClick(View v) {
            // The emptiness check means setText is only called when there is text to remove, so an
            // empty field sees no extra text-change callbacks.
            if(!activity.searchEdit.getText().toString().equals(""))
            activity.searchEdit.setText("");
        }

}
