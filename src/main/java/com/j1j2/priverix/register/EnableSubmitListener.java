/*
 * Active next-button handler for step one: each tap starts PhoneParseTask on a fresh thread, so
 * repeated taps start repeated tasks.
 */
package com.j1j2.priverix.register;

import android.view.View;

class EnableSubmitListener implements View.OnClickListener {

    final StepOneTextWatcher watcher;

    EnableSubmitListener(StepOneTextWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void onClick(View v) {
        Thread thread = new Thread(new PhoneParseTask(watcher.activity));
        thread.start();
    }
}
