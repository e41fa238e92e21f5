/*
 * Sends the user to a settings screen where this app can be allowed to start automatically. It
 * picks a maker-specific activity from the device manufacturer and otherwise falls back to the
 * app's system details page. The fallback covers both unknown makers and known ones whose screen
 * cannot be started.
 */
package com.calravik.shanhe.util.voice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * Opens the phone maker's auto-start settings, or the app's details page where there is none.
 */
public class OpenAutoStartUtil {

    private final Context mContext;

    public OpenAutoStartUtil(Context context) {
        this.mContext = context;
    }

    public void jumpStartInterface() {
        Intent intent = new Intent();
        // Starting an activity from a context that is not an activity, such as the application
        // context, requires this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ComponentName component = null;
        // Lower-casing makes the match case-insensitive, and honor devices share the huawei
        // screen.
        switch (Build.MANUFACTURER.toLowerCase()) {
            case "xiaomi":
                component = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
                break;
            case "huawei":
            case "honor":
                component = new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
                break;
            case "oppo":
                component = new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity");
                break;
            case "vivo":
                component = new ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity");
                break;
            default:
                break;
        }
        try {
            // Throwing here sends the no-match case into the same catch as a missing or refused
            // activity, so there is a single fallback path.
            if (component == null) {
                throw new IllegalStateException("no auto-start screen");
            }
            intent.setComponent(component);
            mContext.startActivity(intent);
        } catch (Exception e) {
            Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + mContext.getPackageName()));
            details.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(details);
        }
    }
}
