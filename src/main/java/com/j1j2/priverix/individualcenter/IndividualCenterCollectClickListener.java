/*
 * Starts the collect screen through the personal centre fragment's activity, without asking for a
 * result.
 */
package com.j1j2.priverix.individualcenter;

import android.content.Intent;
import android.view.View;

/**
 * Opens CollectActivity from the collect row; no extras are passed.
 */
class IndividualCenterCollectClickListener implements View.OnClickListener {

    final IndividualCenterFragment fragment;

    IndividualCenterCollectClickListener(IndividualCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Uses getActivity() as context and starter, so a click only works while the fragment is
        // attached.
        Intent collectIntent = new Intent(fragment.getActivity(), CollectActivity.class);
        fragment.getActivity().startActivity(collectIntent);
    }

}
