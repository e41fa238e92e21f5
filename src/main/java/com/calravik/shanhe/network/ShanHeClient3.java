/*
 * Builds one Retrofit instance when the class loads and hands out an ApiService proxy created from
 * it on first request. The Retrofit instance uses an OkHttp client with the local-route and
 * logging interceptors, 10-second connect, read and write timeouts (10000 ms each), and a cookie
 * jar that persists cookies through the application context. Building that client also registers
 * it with OkHttpUtils, so that library uses the same client and cookie store. Callers reach the
 * API only through getShanHeRetrofitInstance.
 */
package com.calravik.shanhe.network;

import com.calravik.shanhe.base.BaseApplication;
import com.calravik.shanhe.http.ApiService;
import com.calravik.shanhe.http.RetrofitManager;
import com.calravik.shanhe.http.interceptor.LoggingInterceptor;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.cookie.CookieJarImpl;
import com.zhy.http.okhttp.cookie.store.PersistentCookieStore;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ShanHeClient3 {
    private static final String HOST = "https://api.crm-service.example/h5-crm/";
    private static final Object MONITOR = new Object();
    /**
     * Built in the static initializer, so settingOkHttp runs at class load and needs
     * BaseApplication's context to be available by then.
     */
    private static Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(HOST)
            .client(settingOkHttp())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build();
    private  static ApiService shanHeRetrofit;

    private ShanHeClient3() {

    }

    public static ApiService getShanHeRetrofitInstance() {
        // The lock makes the null check and the creation one step, so concurrent first callers all
        // get the same proxy.
        synchronized (MONITOR) {
            if (shanHeRetrofit == null) {
                shanHeRetrofit = retrofit.create(ApiService.class);
            }
            return shanHeRetrofit;
        }
    }

    private static OkHttpClient settingOkHttp() {

        CookieJarImpl cookieJar = new CookieJarImpl(new PersistentCookieStore(BaseApplication.getAppContext()));
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(RetrofitManager.LOCAL_ROUTE)
                .addInterceptor(new LoggingInterceptor())
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .writeTimeout(10000L, TimeUnit.MILLISECONDS)
                .cookieJar(cookieJar)
                .build();
        OkHttpUtils.initClient(okHttpClient);
        return okHttpClient;
    }
}
