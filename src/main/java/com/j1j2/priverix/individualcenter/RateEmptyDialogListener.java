/*
 * Serves as the confirm callback of the empty-comment dialog. Its click handler has an empty body,
 * so it does no work of its own and the form is left as it was.
 */
package com.j1j2.priverix.individualcenter;

import android.view.View;

import com.j1j2.utils.widget.ViewClickCallback;

class RateEmptyDialogListener implements ViewClickCallback {
    RateEmptyDialogListener(RateSubmitClickListener rateSubmitClickListener) {
        clickListener = rateSubmitClickListener;
    }

    public void onViewClicked(View view) {
    }

    final RateSubmitClickListener clickListener;
}
