/*
 * Thin alias of Global.isPhone for mobile-number checks.
 */
package com.calravik.shanhe.util;

public class RegUtils {

    public static boolean isMoblie(String phone) {
        return Global.isPhone(phone);
    }
}
