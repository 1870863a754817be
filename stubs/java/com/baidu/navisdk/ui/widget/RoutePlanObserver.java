// Stand-in for the Baidu navigation SDK's route plan observer: holds its offline-data callback type.
package com.baidu.navisdk.ui.widget;

public class RoutePlanObserver {
    public interface IJumpToDownloadListener {
        void onJumpToDownloadOfflineData();
    }
}
