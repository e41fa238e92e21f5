package com.calravik.shanhe.http;

import android.text.TextUtils;

import com.calravik.shanhe.http.interceptor.LoggingInterceptor;
import com.calravik.shanhe.util.Global;
import com.calravik.shanhe.util.SharePreferenceGlobalUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Creates the http/api services. Every service method names its server in the header
 * "url_name" (main, pay, cash, code, tghx, vip); the interceptor removes that header and moves
 * the request to the base address of that server.
 */
public class RetrofitManager {

    private static volatile RetrofitManager instance;

    /**
     * One Retrofit per base address, so a changed server setting takes effect on the next create.
     */
    private final Map<String, Retrofit> retrofits = new HashMap<>();

    private RetrofitManager() {
    }

    public static RetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return getRetrofit(getBaseUrl("main")).create(service);
    }

    /**
     * Subscribes on the io thread and delivers to the observer on the main thread.
     */
    @SuppressWarnings("unchecked")
    public void toSubscribe(Observable observable, Observer observer) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Base address of a server. The developer screen (TestActivity) stores "apkUrl", "payUrl" and
     * "localConfig" ("1"/"0"): apkUrl replaces the main (and vip) server, payUrl the pay server,
     * and with localConfig "1" apkUrl also replaces the cash, code and tghx servers.
     */
    public static String getBaseUrl(String name) {
        SharePreferenceGlobalUtil sp = Global.getSpGlobalUtil();
        String apkUrl = sp.get("apkUrl");
        String payUrl = sp.get("payUrl");
        boolean local = "1".equals(sp.get("localConfig"));
        String url;
        switch (name) {
            case "pay":
                url = TextUtils.isEmpty(payUrl) ? NetConstant.BASE_URL_PAY : payUrl;
                break;
            case "cash":
            case "tghx":
                url = local && !TextUtils.isEmpty(apkUrl) ? apkUrl : NetConstant.BASE_URL_CASH_OUT;
                break;
            case "code":
                url = local && !TextUtils.isEmpty(apkUrl) ? apkUrl : NetConstant.CODE_URL;
                break;
            default:
                url = TextUtils.isEmpty(apkUrl) ? NetConstant.BASE_URL : apkUrl;
                break;
        }
        url = url.trim();
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Moves a request to the base address of the server its "url_name" header names. A request
     * that names none (ShanHeClient3, OkHttpUtils) goes to apkUrl when localConfig is "1".
     */
    public static final Interceptor LOCAL_ROUTE = chain -> route(chain, "/");

    private static Response route(Interceptor.Chain chain, String basePath) throws IOException {
        Request request = chain.request();
        String name = request.header("url_name");
        if (name == null) {
            SharePreferenceGlobalUtil sp = Global.getSpGlobalUtil();
            if (!"1".equals(sp.get("localConfig")) || TextUtils.isEmpty(sp.get("apkUrl"))) {
                return chain.proceed(request);
            }
            name = "main";
        }
        HttpUrl target = HttpUrl.get(getBaseUrl(name));
        HttpUrl url = request.url();
        String path = url.encodedPath();
        if (path.startsWith(basePath)) {
            path = path.substring(basePath.length());
        } else {
            path = path.substring(1);
        }
        HttpUrl newUrl = url.newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .encodedPath(target.encodedPath() + path)
                .build();
        return chain.proceed(request.newBuilder()
                .removeHeader("url_name")
                .url(newUrl)
                .build());
    }

    private synchronized Retrofit getRetrofit(String baseUrl) {
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            final HttpUrl base = HttpUrl.get(baseUrl);
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> route(chain, base.encodedPath()))
                    .addInterceptor(new LoggingInterceptor())
                    .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                    .readTimeout(10000L, TimeUnit.MILLISECONDS)
                    .writeTimeout(10000L, TimeUnit.MILLISECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit;
    }
}
