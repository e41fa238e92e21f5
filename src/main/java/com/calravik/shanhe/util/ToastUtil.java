package com.calravik.shanhe.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.calravik.shanhe.base.BaseApplication;

/**
 * Toasts through the application context; callable from any thread.
 */
public class ToastUtil {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void showToast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    /**
     * Generic message for a failed network request.
     */
    public static void showError() {
        showToast("网络异常，请稍后重试");
    }

    private static void show(final String msg, final int duration) {
        HANDLER.post(() -> Toast.makeText(BaseApplication.getAppContext(), msg, duration).show());
    }
}
