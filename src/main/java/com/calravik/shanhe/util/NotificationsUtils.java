/*
 * Checks whether the user has turned off the app's notifications and, if so, shows a dialog
 * offering to open the system settings page where they can be switched back on.
 */
package com.calravik.shanhe.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

import com.calravik.shanhe.views.CustomDialog;

public class NotificationsUtils {

    /**
     * When notifications are off for the app, asks the user to turn them on in the settings.
     */
    public static void setNotificationPermission(final Activity activity) {
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            return;
        }
        new CustomDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("通知权限未开启，将收不到收款消息，是否前往开启？")
                .setPositiveButton("去开启", (dialog, which) -> {
                    dialog.dismiss();
                    Intent intent;
                    // Android 8+ has a page for the app's notification settings, reached with the
                    // package extra. Older versions only get the general app details page,
                    // addressed by a package: URI.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                    } else {
                        intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + activity.getPackageName()));
                    }
                    activity.startActivity(intent);
                })
                .setNegativeButton("取消", null)
                .build()
                .show();
    }
}
