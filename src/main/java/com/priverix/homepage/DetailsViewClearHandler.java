/*
 * On message 0, empties the details activity's animation container and resets its animating flag.
 * Any other code is ignored.
 */
package com.priverix.homepage;

import android.os.Handler;
import android.os.Message;

class DetailsViewClearHandler extends Handler{
    final NewGoodsDetailsActivity activity;

    DetailsViewClearHandler(NewGoodsDetailsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Exceptions from removeAllViews are swallowed, so animating is still set to false
            // below.
            case 0:try {
                activity.animationContainer.removeAllViews();
            } catch (Exception ex) {
            }
                activity.animating = false;
                break;
        }
    }
}
