// Stand-in for the Baidu navigation host program: the engine always starts and authorises; launching hands the app a Bundle with the two points
// (startLatitude, startLongitude, startName, endLatitude, endLongitude, endName). Callbacks are posted on the main looper.
package com.baidu.navisdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.baidu.lbsapi.auth.LBSAuthManagerListener;

public class BaiduNaviManager {
    private static final BaiduNaviManager INSTANCE = new BaiduNaviManager();
    private final Handler main = new Handler(Looper.getMainLooper());

    public interface OnStartNavigationListener {
        void onJumpToNavigator(Bundle bundle);

        void onJumpToDownloader();
    }

    public static BaiduNaviManager getInstance() {
        return INSTANCE;
    }

    public void initEngine(Activity activity, String sdcardPath, final BNaviEngineManager.NaviEngineInitListener initListener,
                           final LBSAuthManagerListener authListener) {
        main.post(new Runnable() {
            public void run() {
                initListener.engineInitStart();
                initListener.engineInitSuccess();
                authListener.onAuthResult(0, "");
            }
        });
    }

    /**
     * The strategy, gps and mode arguments are ignored and no route is planned; the real manager
     * plans one before it jumps to guidance.
     */
    public void launchNavigator(Activity activity, BNaviPoint start, BNaviPoint end, int strategy, boolean gps, int mode,
                                final OnStartNavigationListener listener) {
        final Bundle b = new Bundle();
        b.putDouble("startLatitude", start.latitude);
        b.putDouble("startLongitude", start.longitude);
        b.putString("startName", start.name);
        b.putDouble("endLatitude", end.latitude);
        b.putDouble("endLongitude", end.longitude);
        b.putString("endName", end.name);
        main.post(new Runnable() {
            public void run() {
                listener.onJumpToNavigator(b);
            }
        });
    }

    public void dismissWaitProgressDialog() {
    }
}
