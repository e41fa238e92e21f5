package com.calravik.shanhe.keeplive;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class SettingUtils {

    /**
     * Opens the system list of apps exempt from battery optimisation. Throws when the screen
     * does not exist; the caller then shows the app's details page.
     */
    public static void enterWhiteListSetting(Context context) {
        context.startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
    }
}
