package com.j1j2.utils.widget.verticalviewpager;

import android.view.View;

/**
 * 
 * 1. Standard interface for the page transformation.
 * <p/>
 */
public interface PageTransformer {

    /**
     * Called per page with its position value.
     */
    void transformPage(View page, float position);

}
