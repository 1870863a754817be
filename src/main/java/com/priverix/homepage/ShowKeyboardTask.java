/*
 * Timer task that asks the input method service to show the soft keyboard for the new search
 * screen's search field.
 */
package com.priverix.homepage;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask{
	
	final NewSearchActivity activity;

	ShowKeyboardTask(NewSearchActivity ac){
		this.activity = ac;
	}
	
        @Override
        public void run() {
            // The service is fetched through the field's own context, so the field must exist when
            // the timer fires.
            InputMethodManager inputManager = (InputMethodManager) activity.searchEdit.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flag 0 requests the keyboard without forcing or implicit-show options.
            inputManager.showSoftInput(activity.searchEdit, 0);
        }
}
