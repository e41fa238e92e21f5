// Stand-in for the openxu chart library: only the members this app calls.
package com.openxu.utils;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
