// Stand-in for the Baidu map SDK's initializer; nothing to load on this machine.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
