/*
 * Callback that receives the view that has scrolled.
 */
package com.j1j2.utils.widget.timepicker.scroll;

import android.view.View;

public interface ScrollListener {
    void onScrolled(final View view);
}
