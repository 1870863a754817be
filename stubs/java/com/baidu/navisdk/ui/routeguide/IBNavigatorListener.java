// Stand-in for the Baidu navigation SDK's route guidance callback.
package com.baidu.navisdk.ui.routeguide;

import com.baidu.navisdk.model.datastruct.LocData;
import com.baidu.navisdk.model.datastruct.SensorData;

public interface IBNavigatorListener {
    void notifyGPSStatusData(int gpsStatus);

    void notifyLoacteData(LocData locData);

    void notifyNmeaData(String nmeaData);

    void notifySensorData(SensorData sensorData);

    void notifyStartNav();

    void notifyViewModeChanged(int viewMode);

    void onPageJump(int jumpTiming, Object data);

    void onYawingRequestStart();

    void onYawingRequestSuccess();
}
