/*
 * Completion button handler: sets result code 638 first so the caller receives it once the
 * activity closes.
 */
package com.j1j2.priverix.register;

import android.view.View;

class RegisterCompleteListener implements View.OnClickListener {

    final RegisterCompleteActivity activity;

    RegisterCompleteListener(RegisterCompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.setResult(638);
        activity.closeActivity();
    }
}
