/*
 * A single, eagerly built instance receives the results of JPush tag, alias and mobile-number
 * operations. Each handler only writes the message's string form to the info log, and nothing is
 * stored, so no other code can read the results afterward.
 */
package com.calravik.shanhe.jpush;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;

/**
 * Receives the results of the push tag, alias and mobile-number operations; they are logged.
 */
public class TagAliasOperatorHelper {

    private static final String TAG = "TagAliasOperatorHelper";
    /**
     * Created when the class loads, so getInstance needs no locking and returns the same object
     * every time.
     */
    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
        // Concatenation calls the message's toString, and a null message logs as "null" instead of
        // throwing.
        Log.i(TAG, "tag result: " + message);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
        Log.i(TAG, "check tag result: " + message);
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
        Log.i(TAG, "alias result: " + message);
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
        Log.i(TAG, "mobile number result: " + message);
    }
}
