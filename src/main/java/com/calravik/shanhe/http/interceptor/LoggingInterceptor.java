/*
 * An OkHttp interceptor that logs the method and URL, proceeds, then logs the status and elapsed
 * milliseconds. For a text type or a json subtype it also logs up to 1 MiB of the body.
 */
package com.calravik.shanhe.http.interceptor;

import com.orhanobut.logger.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Logs each request and its response; text and JSON bodies are logged without consuming them.
 */
public class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Logger.d("--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        // Integer division of nanoseconds, so 2,499,999 ns logs as 2ms.
        long ms = (System.nanoTime() - start) / 1000000;
        Logger.d("<-- " + response.code() + " " + request.url() + " (" + ms + "ms)");
        ResponseBody body = response.body();
        MediaType type = body != null ? body.contentType() : null;
        // type() is the part before the slash and subtype() the part after. So "text/html" matches
        // on type and "application/json" on subtype, but "application/problem+json" has subtype
        // "problem+json" and is not logged.
        if (type != null && ("text".equals(type.type()) || "json".equals(type.subtype()))) {
            // peekBody copies at most 1 MiB and leaves the real body unread for the caller, so a
            // longer body is logged cut short.
            Logger.d(response.peekBody(1024 * 1024).string());
        }
        return response;
    }
}
