/*
 * Opens the wallet manager screen and passes the user's points to it as the "userPoint" extra.
 */
package com.j1j2.priverix.individualcenter;

import android.content.Intent;
import android.view.View;

class WalletClickListener implements View.OnClickListener {

    final IndividualCenterFragment fragment;

    WalletClickListener(IndividualCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent walletIntent = new Intent(fragment.getActivity(), WalletManagerActivity.class);
        // walletInfo is read when the tap arrives, so the click relies on the account info having
        // been loaded into the fragment by then.
        walletIntent.putExtra("userPoint", fragment.walletInfo.getPoint());
        fragment.getActivity().startActivity(walletIntent);
    }
}
