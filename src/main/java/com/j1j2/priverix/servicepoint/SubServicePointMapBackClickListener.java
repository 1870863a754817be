/*
 * Click listener for the sub service point map that hands each click to the activity given at
 * construction.
 */
package com.j1j2.priverix.servicepoint;

import android.view.View;

class SubServicePointMapBackClickListener implements View.OnClickListener {

    /**
     * 外部引用类
     */
    private final SubServicePointMapActivity activity;

    /**
     * 构造器
     */
    SubServicePointMapBackClickListener(SubServicePointMapActivity subServicePointMapActivity) {
        this.activity = subServicePointMapActivity;
    }

    /**
     * Only delegates to SubServicePointMapActivity.closeScreen.
     */
    @Override
    public void onClick(View v) {
        // Nothing from the clicked view v is used.
        activity.closeScreen();
    }
}
