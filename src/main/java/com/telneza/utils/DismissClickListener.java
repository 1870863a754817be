/*
 * Closes the update dialog and sets cancelled so the download thread stops after its current
 * chunk.
 */
package com.telneza.utils;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final UpdateChecker checker;
	
	DismissClickListener(UpdateChecker checker) {
		this.checker = checker;
	}
	
	@Override
	public void onClick(View v) {
		checker.updateDialog.dismiss();
		checker.cancelled = true;
	}
}
