// Stand-in for Umeng analytics settings: nothing is reported from this machine.
package com.umeng.analytics;

public class AnalyticsConfig {
    public static void enableEncrypt(boolean enable) {
    }
}
