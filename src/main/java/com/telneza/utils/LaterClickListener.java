/*
 * Handles the prompt's later button by skipping the update: starts the main activity, then the
 * login activity above it, and finishes the calling screen, so the checker's context must be an
 * Activity.
 */
package com.telneza.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.j1j2.priverix.LoginActivity;
import com.j1j2.priverix.MainActivity;
import com.j1j2.utils.widget.ViewClickCallback;

class LaterClickListener implements ViewClickCallback {
	final UpdateChecker checker;
	
	LaterClickListener(UpdateChecker checker) {
		this.checker = checker;
	}
	
	@Override
	public void onViewClicked(View v) {
		Intent intent=new Intent(checker.context,MainActivity.class);  
		checker.context.startActivity(intent);    
		
		intent = new Intent(checker.context, LoginActivity.class);
		checker.context.startActivity(intent);
		((Activity) checker.context).finish(); 
	}
}
