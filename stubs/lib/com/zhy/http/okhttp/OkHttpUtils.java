// Stand-in for the okhttputils library: only the members this app calls.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Sends requests through one OkHttpClient and hands the outcome to the callback on the main thread. */
public final class OkHttpUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static OkHttpClient client;

    private OkHttpUtils() {
    }

    public static synchronized void initClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public static void runOnMain(Runnable r) {
        MAIN.post(r);
    }

    public static RequestBuilder get() {
        return new RequestBuilder(false);
    }

    public static RequestBuilder post() {
        return new RequestBuilder(true);
    }

    public static class RequestBuilder {
        private final boolean post;
        private String url;

        RequestBuilder(boolean post) {
            this.post = post;
        }

        public RequestBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestCall build() {
            Request.Builder b = new Request.Builder().url(url);
            if (post) {
                // A POST always carries an empty form. The library's post builder sends the
                // parameters added to it, and this stub has no method for adding any.
                b.post(new FormBody.Builder().build());
            }
            return new RequestCall(b.build());
        }
    }

    public static class RequestCall {
        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        public <T> void execute(final Callback<T> callback) {
            // Every call reports id 0. In the library it is the id set on the builder, which also
            // defaults to 0.
            final int id = 0;
            client().newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(call, e, id);
                        }
                    });
                }

                @Override
                public void onResponse(final Call call, Response response) {
                    try {
                        if (!response.isSuccessful()) {
                            throw new IOException("request failed, response's code is : " + response.code());
                        }
                        final T result = callback.parseNetworkResponse(response, id);
                        runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResponse(result, id);
                            }
                        });
                    } catch (final Exception e) {
                        runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(call, e, id);
                            }
                        });
                    } finally {
                        response.close();
                    }
                }
            });
        }
    }
}
