/*
 * Click handler put on step one's next button while any field is empty, so taps then do nothing.
 */
package com.j1j2.priverix.register;

import android.view.View;

class DisabledStepOneClickListener implements View.OnClickListener {

    final StepOneTextWatcher watcher;

    DisabledStepOneClickListener(StepOneTextWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void onClick(View v) {
    }
}
