/*
 * Click handler for the newer step-two screen whose click body is empty, so it takes no action.
 */
package com.j1j2.priverix.register;

import android.view.View;

class EmptyStepTwoClickListener implements View.OnClickListener {

    final NewRegisterStepTwoActivity activity;

    EmptyStepTwoClickListener(NewRegisterStepTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
