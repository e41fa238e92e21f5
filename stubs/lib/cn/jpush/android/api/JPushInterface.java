// Stand-in for the JPush client SDK: only the members this app calls.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Set;

import cn.jpush.android.service.JPushMessageReceiver;

/**
 * Keeps the device's alias and tags in SharedPreferences (file PREFS, keys "alias" and "tags")
 * and reports each operation as the push broadcast that JPushMessageReceiver handles.
 */
public final class JPushInterface {

    public static final String PREFS = "jpush_stand_in";

    private JPushInterface() {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("alias", alias).apply();
        context.sendBroadcast(JPushMessageReceiver.intent(context, JPushMessageReceiver.KIND_ALIAS_RESULT)
                .putExtra(JPushMessageReceiver.EXTRA_SEQUENCE, sequence)
                .putExtra(JPushMessageReceiver.EXTRA_ALIAS, alias));
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putStringSet("tags", tags).apply();
        Intent intent = JPushMessageReceiver.intent(context, JPushMessageReceiver.KIND_TAG_RESULT)
                .putExtra(JPushMessageReceiver.EXTRA_SEQUENCE, sequence)
                .putStringArrayListExtra(JPushMessageReceiver.EXTRA_TAGS, new ArrayList<>(tags));
        context.sendBroadcast(intent);
    }
}
