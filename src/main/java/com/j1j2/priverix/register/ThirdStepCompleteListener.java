/*
 * Completion button for the third step: opens RegisterCompleteActivity and finishes this screen,
 * without sending the second registration request.
 */
package com.j1j2.priverix.register;

import android.content.Intent;
import android.view.View;

class ThirdStepCompleteListener implements View.OnClickListener {

    final NewRegisterStepThirdActivity activity;

    ThirdStepCompleteListener(NewRegisterStepThirdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, RegisterCompleteActivity.class);
        activity.startActivity(i);
        activity.finish();
    }
}
