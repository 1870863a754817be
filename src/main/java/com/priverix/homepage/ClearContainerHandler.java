/*
 * Runs the clean-up after fly animations: message 0 removes every view from animationContainer,
 * ignoring any exception, and resets animationDone to false; other message codes do nothing.
 */
package com.priverix.homepage;

import android.os.Handler;
import android.os.Message;

class ClearContainerHandler extends Handler {
    final GoodsDetailsFragment fragment;

    ClearContainerHandler(GoodsDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                try {
                    fragment.animationContainer.removeAllViews();
                } catch (Exception e) {
                }
                fragment.animationDone = false;
                break;
            default:
                break;
        }
    }
}
