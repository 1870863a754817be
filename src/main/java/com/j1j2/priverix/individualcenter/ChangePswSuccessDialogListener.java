/*
 * Runs when the password-success dialog is confirmed: it deals with the soft keyboard, then leaves
 * the screen through the handler's activity.
 */
package com.j1j2.priverix.individualcenter;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.j1j2.utils.widget.ViewClickCallback;

class ChangePswSuccessDialogListener implements ViewClickCallback {
    ChangePswSuccessDialogListener(ChangePswHandler changePswHandler) {
        handler = changePswHandler;
    }

    public void onViewClicked(View view) {
        InputMethodManager inputmethodmanager = (InputMethodManager) handler.activity.getSystemService("input_method");
        // Toggles the soft keyboard rather than hiding it outright, so the effect depends on
        // whether it is showing at this moment.
        inputmethodmanager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        handler.activity.goBack();
    }

    final ChangePswHandler handler;
}
