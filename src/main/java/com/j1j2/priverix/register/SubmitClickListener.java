/*
 * Third-step submit: copies the entered values onto the activity fields that SubmitRegisterTask
 * sends, runs that task on a new thread, then shows a loading cover until ThirdStepHandler
 * reports.
 */
package com.j1j2.priverix.register;

import android.view.View;

import com.j1j2.priverix.R;
import com.telneza.utils.LoadingCover;

class SubmitClickListener implements View.OnClickListener {

    final NewRegisterStepThirdActivity activity;

    SubmitClickListener(NewRegisterStepThirdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.smsCode = activity.nameEdit.getText().toString();
        activity.password = activity.addressEdit.getText().toString();
        new Thread(new SubmitRegisterTask(activity)).start();
        LoadingCover.showLoadingCover(this.activity, R.id.cover, null, null);
    }
}
