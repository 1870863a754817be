// Stand-in for the Baidu navigation SDK's speech player: there is no audio here; state 0 = idle, a text "played" returns 1.
package com.baidu.navisdk.comapi.tts;

public class BNTTSPlayer {
    private static IBNTTSPlayerListener listener;

    public static void setTTSPlayerListener(IBNTTSPlayerListener l) {
        listener = l;
    }

    public static int getTTSState() {
        return 0;
    }

    public static int playTTSText(String speech, int type) {
        return 1;
    }
}
