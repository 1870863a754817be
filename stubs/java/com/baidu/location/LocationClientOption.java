// Stand-in for the Baidu location SDK's request settings (kept; the stand-in GPS uses only scanSpan).
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy }

    LocationMode mode;
    String coorType;
    int scanSpan;
    boolean needAddress, needDirect;

    public void setLocationMode(LocationMode m) {
        mode = m;
    }

    public void setCoorType(String t) {
        coorType = t;
    }

    public void setScanSpan(int ms) {
        scanSpan = ms;
    }

    public void setIsNeedAddress(boolean b) {
        needAddress = b;
    }

    public void setNeedDeviceDirect(boolean b) {
        needDirect = b;
    }
}
