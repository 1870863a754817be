/*
 * Copies the toggle state into the activity's isDefaultAddress field, so the flag always matches
 * the last reported toggle position; nothing is saved to storage here.
 */
package com.j1j2.priverix.individualcenter;

import com.j1j2.utils.widget.ToggleStateListener;

class AddressDefaultToggleListener implements ToggleStateListener {
    AddressDefaultToggleListener(AddressAddNewActivity addNewActivity) {
        activity = addNewActivity;
    }

    public void onStateChanged(boolean flag) {
        if (flag) {
            activity.isDefaultAddress = true;
        } else {
            activity.isDefaultAddress = false;
        }

    }

    final AddressAddNewActivity activity;
}
