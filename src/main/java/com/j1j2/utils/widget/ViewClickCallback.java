/*
 * Callback receiving the view that was clicked.
 */
package com.j1j2.utils.widget;

import android.view.View;

public interface ViewClickCallback {
    void onViewClicked(View view);
}
