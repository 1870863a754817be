/*
 * Sets result code 637 before closing, so the screen that started step two receives that code.
 */
package com.j1j2.priverix.register;

import android.view.View;

class StepTwoResultListener implements View.OnClickListener {

    final RegisterStepTwoActivity activity;

    StepTwoResultListener(RegisterStepTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(637);
        activity.closeActivity();
    }
}
