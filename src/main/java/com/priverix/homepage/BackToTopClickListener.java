/*
 * Scrolls the details page to its top and hides the back-to-top button, reaching the fragment
 * through the owning ScrollTouchListener.
 */
package com.priverix.homepage;

import android.view.View;

class BackToTopClickListener implements View.OnClickListener {
    final ScrollTouchListener owner;

    BackToTopClickListener(ScrollTouchListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.fragment.scrollView.fullScroll(
                View.FOCUS_UP);
        owner.fragment.backTopLayout
                .setVisibility(View.INVISIBLE);
    }
}
