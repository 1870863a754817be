/*
 * Back button for step one: closes the activity through its closeActivity method without setting a
 * result.
 */
package com.j1j2.priverix.register;

import android.view.View;

class StepOneBackListener implements View.OnClickListener {

    final RegisterStepOneActivity activity;

    StepOneBackListener(RegisterStepOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.closeActivity();
    }
}
