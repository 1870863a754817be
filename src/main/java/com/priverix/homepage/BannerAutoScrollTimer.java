/*
 * Advances the home banner pager by one page per tick and keeps going by restarting itself in
 * onFinish, until HomeFirstSortFragment cancels it in onDestroyView.
 */
package com.priverix.homepage;

import android.os.CountDownTimer;

class BannerAutoScrollTimer extends CountDownTimer {
    final HomeFirstSortFragment fragment;

    BannerAutoScrollTimer(HomeFirstSortFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        this.start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The pager's current page is read rather than the last bannerIndex, so a manual swipe is
        // respected. Pages 0 to 2 step forward, and page 3, the last of the adapter's four images,
        // wraps to 0.
        fragment.bannerIndex = fragment.topPager.getCurrentItem();
        if (fragment.bannerIndex < 3) {
            fragment.bannerIndex++;
            fragment.topPager.setCurrentItem(fragment.bannerIndex);
        } else {
            fragment.bannerIndex = 0;
            fragment.topPager.setCurrentItem(fragment.bannerIndex);
        }
    }
}
