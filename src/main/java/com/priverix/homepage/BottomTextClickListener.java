/*
 * Routes a tap on the home screen's bottom text by the saved is_login flag: logged-in users go to
 * VenderActivity and everyone else goes to LoginActivity.
 */
package com.priverix.homepage;

import android.content.Intent;
import android.view.View;

import com.j1j2.priverix.LoginActivity;

class BottomTextClickListener implements View.OnClickListener {
    final HomeFirstSortFragment fragment;

    BottomTextClickListener(HomeFirstSortFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A missing flag reads as false, so a user with no stored flag is sent to the login
        // screen.
        if (fragment.prefs.getBoolean("is_login", false))
        {
            Intent intent = new Intent(fragment.getActivity(), VenderActivity.class);
            fragment.startActivity(intent);
        }
        else{
            Intent intent = new Intent(fragment.getActivity(),
                    LoginActivity.class);
            fragment.startActivity(intent);
        }
    }

}
