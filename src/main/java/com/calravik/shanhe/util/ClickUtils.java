package com.calravik.shanhe.util;

public class ClickUtils {

    private static final long MIN_INTERVAL = 1000;
    private static long lastClickTime;

    /**
     * True when the previous accepted click was less than a second ago.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
