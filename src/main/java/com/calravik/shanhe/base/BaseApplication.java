/*
 * Application that keeps a static instance for global access and, at startup, sets up logging, the
 * SytApi object and the OkHttpUtils client with the LOCAL_ROUTE interceptor. It records each
 * activity from creation to destruction through lifecycle callbacks, so removeAll can finish them
 * all, and logout clears the token and opens login. super.onCreate runs the hot-fix setup before
 * any of this.
 */
package com.calravik.shanhe.base;

import android.app.Activity;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calravik.shanhe.http.RetrofitManager;
import com.calravik.shanhe.ui.activity.LoginActivity;
import com.calravik.shanhe.util.Global;
import com.ixdevo.shouyintong.sdk.api.SytApi;
import com.ixdevo.shouyintong.sdk.api.SytFactory;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

public class BaseApplication extends SophixStubApplication {

    /**
     * Set at the start of onCreate; getInstance and getAppContext return null before that.
     */
    private static BaseApplication instance;

    /**
     * Socket of the connected Bluetooth printer; BluetoothHelper sets it after connecting.
     */
    public static BluetoothSocket socket;

    /**
     * Created once in onCreate and shared through getInstance().
     */
    public SytApi mSytApi;

    /**
     * Filled and emptied only by the lifecycle callbacks below, which run on the main thread, and
     * listed in creation order.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static BaseApplication getInstance() {
        return instance;
    }

    /**
     * Returns the same object as getInstance, typed as a Context.
     */
    public static Context getAppContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Logger.addLogAdapter(new AndroidLogAdapter());
        mSytApi = SytFactory.createSytIml(this);
        // Every request made through OkHttpUtils passes through RetrofitManager.LOCAL_ROUTE.
        OkHttpUtils.initClient(new OkHttpClient.Builder().addInterceptor(RetrofitManager.LOCAL_ROUTE).build());
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * Finishes every open activity.
     */
    public void removeAll() {
        // Loops over a copy, so the list can change during the loop without a
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // Clears the list at once; later destroy callbacks for these activities find nothing left
        // to remove.
        activities.clear();
    }

    /**
     * Clears the stored login and shows the login screen in a fresh task.
     */
    public void logout() {
        // An empty token marks the user as logged out.
        Global.getSpGlobalUtil().setToken("");
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK is needed to start an activity from the Application context, and CLEAR_TASK
        // drops the old task, so back cannot return to the logged-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
