/*
 * Handles the dialog's button press by starting a phone call to a fixed number through an Android
 * call intent.
 */
package com.j1j2.priverix.individualcenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class CallServiceDialogListener implements android.content.DialogInterface.OnClickListener {
    CallServiceDialogListener(SettingActivity settingsActivity) {
        activity = settingsActivity;
    }

    public void onClick(DialogInterface dialoginterface, int i) {
        // Builds a tel: URI from a fixed digit string. ACTION_CALL places the call directly rather
        // than opening the dialer, which needs the CALL_PHONE permission.
        Uri uri = Uri.parse((new StringBuilder()).append("tel:").append("4000000000").toString());
        Intent intent = new Intent("android.intent.action.CALL", uri);
        activity.startActivity(intent);
    }

    final SettingActivity activity;
}
