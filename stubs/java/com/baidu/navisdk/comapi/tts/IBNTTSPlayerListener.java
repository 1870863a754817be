// Stand-in for the Baidu navigation SDK's speech player callback.
package com.baidu.navisdk.comapi.tts;

public interface IBNTTSPlayerListener {
    int playTTSText(String speech, int type);

    void phoneCalling();

    void phoneHangUp();
}
