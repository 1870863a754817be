/*
 * Enables the step-two next button only while both password fields, the receiver and the address
 * hold text, swapping its background and click listener on each edit; otherwise it installs the
 * do-nothing listener and a gray background.
 */
package com.j1j2.priverix.register;

import android.text.Editable;
import android.text.TextWatcher;

import com.j1j2.priverix.R;

class StepTwoTextWatcher implements TextWatcher {

    final RegisterStepTwoActivity activity;

    StepTwoTextWatcher(RegisterStepTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (activity.password1View.length() != 0 && activity.password2View.length() != 0
                && activity.receiverView.length() != 0 && activity.addressView.length() != 0) {
            activity.nextView.setBackgroundResource(R.drawable.green_alibuybutton);
            activity.nextView.setOnClickListener(new EnableStepTwoSubmitListener(this));
        }
        // Exact negation of the check above, so each edit leaves the button in one of the two
        // states.
        if (activity.password1View.length() == 0 || activity.password2View.length() == 0
                || activity.receiverView.length() == 0 || activity.addressView.length() == 0) {
            activity.nextView.setBackgroundResource(R.drawable.gray_btn_conner);
            activity.nextView.setOnClickListener(new DisabledStepTwoSubmitListener(this));
        }
    }
}
