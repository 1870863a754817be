/*
 * Active step-two submit handler: each tap runs RegisterStepTwoVerifyTask for the watcher's
 * activity on a new thread, keeping that work off the UI thread.
 */
package com.j1j2.priverix.register;

import android.view.View;

class EnableStepTwoSubmitListener implements View.OnClickListener {

    final StepTwoTextWatcher owner;

    EnableStepTwoSubmitListener(StepTwoTextWatcher owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        new Thread(new RegisterStepTwoVerifyTask(owner.activity)).start();
    }
}
