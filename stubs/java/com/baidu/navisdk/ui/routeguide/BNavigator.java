// Stand-in for the Baidu navigation SDK's route guidance: a plain view, no guidance; start and quit reach the app's listener.
package com.baidu.navisdk.ui.routeguide;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.baidu.navisdk.ui.widget.RoutePlanObserver;

public class BNavigator {
    private static final BNavigator INSTANCE = new BNavigator();
    private IBNavigatorListener listener;
    private RoutePlanObserver.IJumpToDownloadListener downloadListener;
    private Bundle route;

    public static BNavigator getInstance() {
        return INSTANCE;
    }

    /** The guidance view for the route in bundle (from BaiduNaviManager.launchNavigator). */
    public View init(Activity activity, Bundle bundle) {
        route = bundle;
        return new View(activity);
    }

    public void setListener(IBNavigatorListener l) {
        listener = l;
    }

    public void setJumpToDownloadListener(RoutePlanObserver.IJumpToDownloadListener l) {
        downloadListener = l;
    }

    public void startNav() {
        if (listener != null) listener.notifyStartNav();
    }

    /** Ends guidance: the page jumps back (timing 1). */
    public void quitNav() {
        IBNavigatorListener l = listener;
        listener = null;
        if (l != null) l.onPageJump(1, null);
    }
}
