// Stand-in for the Umeng analytics agent: nothing is reported from this machine.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void updateOnlineConfig(Context context) {
    }
}
