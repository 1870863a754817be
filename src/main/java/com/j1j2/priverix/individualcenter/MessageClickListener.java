/*
 * Opens the message screen when the message row on the individual-center page is tapped, starting
 * it from the fragment's host activity.
 */
package com.j1j2.priverix.individualcenter;

import android.content.Intent;
import android.view.View;

class MessageClickListener implements View.OnClickListener {

    final IndividualCenterFragment fragment;

    MessageClickListener(IndividualCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // getActivity() is read when the tap arrives, so the fragment must still be attached.
        Intent messageIntent = new Intent(fragment.getActivity(), MessageActivity.class);
        fragment.getActivity().startActivity(messageIntent);
    }

}
