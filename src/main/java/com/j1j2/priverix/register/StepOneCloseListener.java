/*
 * Close button for step one; does the same as the back button, calling closeActivity with no
 * result set.
 */
package com.j1j2.priverix.register;

import android.view.View;

class StepOneCloseListener implements View.OnClickListener {

    final RegisterStepOneActivity activity;

    StepOneCloseListener(RegisterStepOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.closeActivity();
    }
}
