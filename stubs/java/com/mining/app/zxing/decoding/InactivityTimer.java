// Stand-in for the zxing demo's inactivity timer: finishes the scanner after 5 idle minutes.
package com.mining.app.zxing.decoding;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class InactivityTimer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable finish;

    public InactivityTimer(final Activity activity) {
        finish = new Runnable() {
            public void run() {
                activity.finish();
            }
        };
        onActivity();
    }

    public void onActivity() {
        main.removeCallbacks(finish);
        main.postDelayed(finish, 5 * 60 * 1000L);
    }

    public void shutdown() {
        main.removeCallbacks(finish);
    }
}
