/*
 * Starts the account screen from the personal centre fragment with a plain intent, no extras and
 * no result requested.
 */
package com.j1j2.priverix.individualcenter;

import android.content.Intent;
import android.view.View;

/**
 * Opens AccountAndSafeActivity, the screen where LogoutClickListener signs the user out.
 */
class IndividualCenterAccountSafeClickListener implements View.OnClickListener {

    final IndividualCenterFragment fragment;

    IndividualCenterAccountSafeClickListener(IndividualCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The fragment must be attached when the click comes, as its activity is both the context
        // and the starter.
        Intent accountSafeIntent = new Intent(fragment.getActivity(), AccountAndSafeActivity.class);
        fragment.getActivity().startActivity(accountSafeIntent);
    }

}
