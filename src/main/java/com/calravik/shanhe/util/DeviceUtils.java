package com.calravik.shanhe.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceUtils {

    private static final DeviceUtils INSTANCE = new DeviceUtils();

    public static DeviceUtils instace() {
        return INSTANCE;
    }

    /**
     * The device's ANDROID_ID, or an id derived from the build fields when there is none.
     */
    @SuppressWarnings("deprecation")
    public String getUniqueId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            id = UUID.nameUUIDFromBytes((Build.BRAND + Build.MODEL + Build.SERIAL).getBytes()).toString();
        }
        return id;
    }
}
