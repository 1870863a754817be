// Stand-in for the Umeng registrar: the device token PushAgent made ("" before registration).
package com.umeng.message;

import android.content.Context;

public class UmengRegistrar {
    public static String getRegistrationId(Context context) {
        String token = PushAgent.getInstance(context).token;
        return token == null ? "" : token;
    }
}
