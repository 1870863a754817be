/*
 * Callback for the button of the empty-phone warning dialog; its body is empty, so the button
 * triggers no extra action here.
 */
package com.j1j2.priverix.register;

import android.view.View;

import com.j1j2.utils.widget.ViewClickCallback;

class CodeErrorDialogListener implements ViewClickCallback {

    final SendCodeClickListener owner;

    CodeErrorDialogListener(SendCodeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onViewClicked(View view) {
    }
}
