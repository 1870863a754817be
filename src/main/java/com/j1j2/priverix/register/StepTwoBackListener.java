/*
 * Back button for the newer step-two screen, routed through onBackPressed so it acts like the
 * system back key.
 */
package com.j1j2.priverix.register;

import android.view.View;

class StepTwoBackListener implements View.OnClickListener {

    final NewRegisterStepTwoActivity activity;

    StepTwoBackListener(NewRegisterStepTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
