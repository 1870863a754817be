/*
 * Gates debug logging and deletes a log file. logDebug writes to Logcat only while debugEnabled is
 * true. clearCache removes log4pad.txt from an AppLogs folder on external storage, if that file
 * exists.
 */
package com.j1j2.utils.widget.timepicker.util;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.HashMap;

public final class DebugLog {

    private static boolean debugEnabled;
    /**
     * The directory path is resolved once, when the class loads.
     */
    private static final String logDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/AppLogs";
    private static HashMap cache = new HashMap();

    public static void logDebug(String tag, String msg) {
        if (debugEnabled)
            Log.d(tag, msg);
    }

    public static void clearCache() {
        File logFile = new File((new StringBuilder()).append(logDir).append("/log4pad.txt").toString());
        if (logFile.exists())
            logFile.delete();
    }
}
