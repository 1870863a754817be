/*
 * Enables step one's next button only while the service point, phone and mail fields all hold
 * text, and disables it otherwise, by swapping both its background and its click listener.
 */
package com.j1j2.priverix.register;

import android.text.Editable;
import android.text.TextWatcher;

import com.j1j2.priverix.R;

class StepOneTextWatcher implements TextWatcher {

    final RegisterStepOneActivity activity;

    StepOneTextWatcher(RegisterStepOneActivity activity) {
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
        if (activity.servicePointEdit.length() != 0 && activity.phoneEdit.length()
                != 0 && activity.mailEdit.length() != 0) {
            activity.nextButton.setBackgroundResource(R.drawable.green_alibuybutton);
            activity.nextButton.setOnClickListener(new EnableSubmitListener(this));
        }

        // This check is the exact negation of the one above, so exactly one branch runs; a new
        // listener instance replaces the old one on every edit.
        if (activity.servicePointEdit.length() == 0 || activity.phoneEdit
                .length() == 0 || activity.mailEdit.length() == 0) {
            activity.nextButton.setBackgroundResource(R.drawable.gray_btn_conner);
            activity.nextButton.setOnClickListener(new DisabledStepOneClickListener(this));
        }
    }
}
