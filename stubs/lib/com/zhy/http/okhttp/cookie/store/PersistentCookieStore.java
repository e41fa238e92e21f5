// Stand-in for the okhttputils library: only the members this app calls.
package com.zhy.http.okhttp.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/** Keeps cookies in SharedPreferences, one entry per name, domain and path. */
public class PersistentCookieStore {

    private static final String PREFS = "okhttputils_cookies";
    private static final String KEY = "cookies";

    private final SharedPreferences prefs;
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        for (String entry : prefs.getStringSet(KEY, new HashSet<String>())) {
            int cut = entry.indexOf('\n');
            HttpUrl url = HttpUrl.parse("http://" + entry.substring(0, cut) + "/");
            Cookie cookie = url == null ? null : Cookie.parse(url, entry.substring(cut + 1));
            if (cookie != null) {
                cookies.put(key(cookie), cookie);
            }
        }
    }

    private static String key(Cookie c) {
        return c.name() + "@" + c.domain() + c.path();
    }

    public synchronized void add(List<Cookie> newCookies) {
        for (Cookie c : newCookies) {
            cookies.put(key(c), c);
        }
        save();
    }

    /**
     * Checks each stored cookie with Cookie.matches against the whole url, while the library's
     * store looks cookies up by the url's host alone.
     */
    public synchronized List<Cookie> get(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Cookie c : new ArrayList<>(cookies.values())) {
            if (c.expiresAt() < now) {
                cookies.remove(key(c));
            } else if (c.matches(url)) {
                result.add(c);
            }
        }
        return result;
    }

    private void save() {
        Set<String> entries = new HashSet<>();
        for (Cookie c : cookies.values()) {
            entries.add(c.domain() + "\n" + c.toString());
        }
        prefs.edit().putStringSet(KEY, entries).apply();
    }
}
