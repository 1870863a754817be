/*
 * Close button for step two that closes the activity without setting a result, unlike
 * StepTwoResultListener.
 */
package com.j1j2.priverix.register;

import android.view.View;

class StepTwoCloseListener implements View.OnClickListener {

    final RegisterStepTwoActivity activity;

    StepTwoCloseListener(RegisterStepTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.closeActivity();
    }
}
