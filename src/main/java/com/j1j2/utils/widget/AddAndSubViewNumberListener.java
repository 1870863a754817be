/*
 * Callback receiving an AddAndSubView's counter value after each accepted change.
 */
package com.j1j2.utils.widget;

import android.view.View;

public interface AddAndSubViewNumberListener {
    void onNumberChanged(View view, int number);
}
