/*
 * Registers a notification channel on Android 8+ and returns its id, so callers can hand that id
 * to a notification builder on any version.
 */
package com.calravik.shanhe.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

public class NotificationUtil {

    /**
     * Creates the channel where channels exist (Android 8+) and returns its id.
     */
    public static String createNotificationChannel(NotificationManager manager, String channelId, String channelName, int importance) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(channelId, channelName, importance));
        }
        return channelId;
    }
}
