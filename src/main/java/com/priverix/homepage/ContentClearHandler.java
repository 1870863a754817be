/*
 * On message 0, empties the fragment's overlay coverLayout and clears its clearing flag; any
 * exception from the removal is ignored, so the flag is still reset.
 */
package com.priverix.homepage;

import android.os.Handler;
import android.os.Message;

class ContentClearHandler extends Handler {

    final GoodsListFragment fragment;

    ContentClearHandler(GoodsListFragment goodsListFragment) {
        fragment = goodsListFragment;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                try {
                    this.fragment.coverLayout.removeAllViews();

                } catch (Exception e) {

                }

                this.fragment.clearing = false;
                break;
        }
    }
}
