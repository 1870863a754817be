/*
 * Starts VerifyCodeTask on a new thread for the activity behind the password-recovery watcher,
 * then covers the screen with a loading overlay while the task runs.
 */
package com.j1j2.priverix.register;

import android.view.View;

import com.j1j2.priverix.R;
import com.telneza.utils.LoadingCover;

class GetCodeClickListener implements View.OnClickListener {

    final FindPassWordTextWatcher activity;

    GetCodeClickListener(FindPassWordTextWatcher activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Thread thread = new Thread(new VerifyCodeTask(this.activity.activity));
        thread.start();
        LoadingCover.showLoadingCover(activity.activity, R.id.cover, null, null);
    }
}
