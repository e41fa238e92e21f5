/*
 * Checks whether the JPush push service appears, matched by class name, among the running services
 * the system reports.
 */
package com.calravik.shanhe.service;

import android.app.ActivityManager;
import android.content.Context;

import com.calravik.shanhe.base.BaseApplication;

public class ServiceAliveUtils {
    /**
     * 推送是否运行
     *
     * @return 推送服务是否在运行
     */
    public static boolean isServiceAlice() {
        ActivityManager manager = (ActivityManager) BaseApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        // Without an ActivityManager the push service is assumed to be running, so callers skip
        // starting it.
        if (manager == null)
            return true;
        // Integer.MAX_VALUE asks for every running service instead of a capped list, so the match
        // cannot be missed because of a limit.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE))
            if ("cn.jpush.android.service.PushService".equals(service.service.getClassName()))
                return true;
        return false;
    }
}
