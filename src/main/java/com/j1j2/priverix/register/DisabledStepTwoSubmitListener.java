/*
 * Click handler put on the step-two submit button while any required field is empty; taps have no
 * effect.
 */
package com.j1j2.priverix.register;

import android.view.View;

class DisabledStepTwoSubmitListener implements View.OnClickListener {

    final StepTwoTextWatcher owner;

    DisabledStepTwoSubmitListener(StepTwoTextWatcher owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

    }
}
