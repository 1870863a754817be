package com.j1j2.utils.widget.timepicker.util;

import com.j1j2.priverix.MainApplication;

public class CommonUtil {

    public static boolean isBlankOrNull(String content) {
        // After trimming, the literal text "null" also counts as blank. For example, "  null " is
        // blank, but "NULL" is not, because equals is case-sensitive.
        return content == null || content.trim().length() == 0 || content.trim().equals("null");
    }
    public static String[] getStringArray2(final int id) {
        // Reads a string-array resource through the application instance's resources.
        return MainApplication.getInstance().getResources().getStringArray(id);
    }
}
