/*
 * Wakes the screen when a payment notification arrives, listening as an accessibility service for
 * notification-state events. onServiceConnected stores the instance in the static mService and
 * fetches the PowerManager that onAccessibilityEvent uses. For a notification whose text contains
 * either of two payment phrases, it takes a screen-bright wake lock and releases it at once.
 * onInterrupt and onDestroy clear mService, so isStart reports whether a connected instance is
 * registered.
 */
package com.calravik.shanhe.keeplive;

import android.accessibilityservice.AccessibilityService;
import android.app.Notification;
import android.content.Context;
import android.os.Parcelable;
import android.os.PowerManager;
import android.view.accessibility.AccessibilityEvent;

public class VoiceAccessibilityService extends AccessibilityService {
    private final String TAG = this.getClass().getName();
    /**
     * Set only in onServiceConnected and nulled in onInterrupt and onDestroy; isStart reads it.
     */
    public static VoiceAccessibilityService mService = null;

    private PowerManager pm;
    private PowerManager.WakeLock wakeLock;

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        mService = this;
        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        switch (event.getEventType()) {
            case AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED://通知栏发生改变
                for (CharSequence str : event.getText()) {
                    String text = str.toString();
                    //只处理收款相关的通知，且只看第一条匹配的文字
                    if (text.contains("闪盒收银")
                            || text.contains("收款成功")) {
                        Parcelable parcelable = event.getParcelableData();
                        if (parcelable != null && parcelable instanceof Notification) {
                            try {
                                // ACQUIRE_CAUSES_WAKEUP turns the screen on at acquire, and
                                // ON_AFTER_RELEASE keeps it lit for a while after release, so the
                                // immediate release below still leaves the screen on briefly.
                                wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                                        | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "screenOnWakeLock");
                                wakeLock.acquire();
                                wakeLock.release();
                            }catch (Exception e){

                            }
                        }
                        // Returns on the first matching text, even when the parcel is not a
                        // Notification, so one event causes at most one wake-up.
                        return;
                    }
                }
                break;
        }
    }

    @Override
    public void onInterrupt() {
        mService = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mService = null;
    }

    public static boolean isStart() {
        return mService != null;
    }

}
