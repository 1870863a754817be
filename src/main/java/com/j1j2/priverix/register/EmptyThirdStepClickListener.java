/*
 * Click handler for the third registration step whose click body is empty, so a tap has no effect.
 */
package com.j1j2.priverix.register;

import android.view.View;

class EmptyThirdStepClickListener implements View.OnClickListener {

    final NewRegisterStepThirdActivity activity;

    EmptyThirdStepClickListener(NewRegisterStepThirdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
