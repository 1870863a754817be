/*
 * Opens the settings screen and asks for a result, using request code 100.
 */
package com.j1j2.priverix.individualcenter;

import android.content.Intent;
import android.view.View;

class SettingClickListener implements View.OnClickListener {

    final IndividualCenterFragment fragment;

    SettingClickListener(IndividualCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), SettingActivity.class);
        // Started through the host activity, so the result arrives in the activity's
        // onActivityResult, not in the fragment's.
        fragment.getActivity().startActivityForResult(intent, 100);
    }

}
