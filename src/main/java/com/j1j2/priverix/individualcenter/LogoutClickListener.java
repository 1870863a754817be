/*
 * Logs the user out from the account-and-safety screen. It clears the login flag and the stored
 * password, empties the application's goods list and counts, brings the main screen forward with
 * the login screen on top, and returns result code 9 before finishing.
 */
package com.j1j2.priverix.individualcenter;

import android.content.Intent;
import android.view.View;

import com.j1j2.priverix.LoginActivity;
import com.j1j2.priverix.MainActivity;
import com.j1j2.priverix.MainApplication;

import java.util.ArrayList;

class LogoutClickListener implements View.OnClickListener {

    final AccountAndSafeActivity activity;

    LogoutClickListener(AccountAndSafeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each edit is committed on its own, so the login flag is already false by the time the
        // password is cleared.
        activity.userPrefs.edit().putBoolean("is_login", false).commit();
        activity.userPrefs.edit().putString("password", "").commit();
        MainApplication mainApplication = (MainApplication) activity
                .getApplication();
        mainApplication.setGoodsList(new ArrayList());
        mainApplication.setGoodsCounts(new int[0]);
        Intent mainIntent = new Intent(activity, MainActivity.class);
        // REORDER_TO_FRONT brings an existing MainActivity in the task forward instead of stacking
        // a new one; LoginActivity is then started above it.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivity(mainIntent);
        Intent loginIntent = new Intent(activity, LoginActivity.class);
        activity.startActivity(loginIntent);
        // The calling activity receives result code 9 in its onActivityResult.
        activity.setResult(9, new Intent());
        activity.finish();
    }

}
