/*
 * Submits step two: copies both password entries onto the activity on the UI thread, where
 * RegisterTask reads them, then runs the task on a new thread behind a loading cover that
 * StepTwoHandler hides when login finishes or a step fails.
 */
package com.j1j2.priverix.register;

import android.view.View;

import com.j1j2.priverix.R;
import com.telneza.utils.LoadingCover;

class StepTwoSubmitListener implements View.OnClickListener {

    final NewRegisterStepTwoActivity activity;

    StepTwoSubmitListener(NewRegisterStepTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.passwordText = activity.passWordOne.getText().toString();
        activity.confirmPasswordText = activity.passWordTwo.getText().toString();
        new Thread(new RegisterTask(activity)).start();
        LoadingCover.showLoadingCover(activity, R.id.cover, null, null);
    }
}
