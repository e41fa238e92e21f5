/*
 * A process-wide singleton registers one receiver on the application context for screen-off and
 * screen-on broadcasts. On screen off it starts SinglePixelActivity in a new task. On screen on it
 * finishes the activity last passed to setSingleActivity, which is held weakly so a destroyed one
 * is not kept alive. Both registering and unregistering do nothing when repeated.
 */
package com.calravik.shanhe.keeplive.singlepx;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.lang.ref.WeakReference;

/**
 * One-pixel keep-alive: while the screen is off, SinglePixelActivity is shown; when the screen
 * comes back on it is finished.
 */
public class ScreenManager {

    private static ScreenManager instance;

    private final Context mContext;
    private WeakReference<Activity> mActivityRef;
    private BroadcastReceiver mReceiver;

    private ScreenManager(Context context) {
        // The application context outlives every activity, so keeping it in the singleton holds no
        // screen in memory. The receiver is registered and unregistered on this same context.
        mContext = context.getApplicationContext();
    }

    /**
     * The first caller's context fixes mContext; contexts passed in later are ignored.
     */
    public static synchronized ScreenManager getInstance(Context context) {
        if (instance == null) {
            instance = new ScreenManager(context);
        }
        return instance;
    }

    public void setSingleActivity(Activity activity) {
        mActivityRef = new WeakReference<>(activity);
    }

    public void registerKeepLive() {
        // Prevents a second receiver, which would handle each broadcast twice.
        if (mReceiver != null) {
            return;
        }
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                    Intent single = new Intent(mContext, SinglePixelActivity.class);
                    // Needed because the activity is started from the application context rather
                    // than from an activity.
                    single.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(single);
                } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                    Activity activity = mActivityRef != null ? mActivityRef.get() : null;
                    // Skips a cleared reference or an activity already finishing, so finish is not
                    // called twice.
                    if (activity != null && !activity.isFinishing()) {
                        activity.finish();
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        mContext.registerReceiver(mReceiver, filter);
    }

    public void unregisterKeepLive() {
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
            // Clearing the field lets registerKeepLive register again later.
            mReceiver = null;
        }
    }
}
