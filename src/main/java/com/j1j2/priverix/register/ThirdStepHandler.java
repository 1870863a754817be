/*
 * Maps SubmitRegisterTask's codes to UI actions on the third step: each case first hides the
 * loading cover shown on submit, then 0 opens RegisterCompleteActivity and finishes, 1 shows the
 * server's message and 2 a network error.
 */
package com.j1j2.priverix.register;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.j1j2.priverix.R;
import com.telneza.utils.LoadingCover;

class ThirdStepHandler extends Handler {

    final NewRegisterStepThirdActivity activity;

    ThirdStepHandler(NewRegisterStepThirdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                LoadingCover.hideCover(this.activity, R.id.cover);
                Intent intent = new Intent(activity, RegisterCompleteActivity.class);
                activity.startActivity(intent);
                // Finishing removes the third step, so back from the completion screen skips it.
                activity.finish();
                break;
            case 1:
                LoadingCover.hideCover(this.activity, R.id.cover);
                Toast.makeText(activity, activity.registerRecord.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            case 2:
                LoadingCover.hideCover(this.activity, R.id.cover);
                Toast.makeText(activity, "网络连接失败！", Toast.LENGTH_SHORT).show();
                break;

        }
    }
}
