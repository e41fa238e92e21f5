/*
 * Static helpers that send store-clerk requests. Each one asks the RetrofitManager singleton for a
 * ClerkService proxy, calls one service method to get an Observable, and passes it with the
 * caller's observer to toSubscribe. Nothing is returned, so the observer is the caller's only
 * route to the response. The methods hold no state of their own; getClerks reads the merchant
 * number from the app-wide Global settings.
 */
package com.calravik.shanhe.http.subscribe;

import com.calravik.shanhe.bean.ClerkBean;
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.RetrofitManager;
import com.calravik.shanhe.http.api.ClerkService;
import com.calravik.shanhe.util.Global;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClerkApi {

    /**
     * 添加店员
     */
    public static void addClerk(Map<String, Object> params, BaseObserver<String> observer) {
        // The raw Observable type skips generic checking, so the compiler never compares the
        // observer's type parameter with what the service emits.
        Observable observable = RetrofitManager.getInstance().create(ClerkService.class).addClerk(params);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    /**
     * 获取店员列表
     */
    public static void getClerks(String storeNumber, BaseObserver<List<ClerkBean>> observer) {
        // The merchant number comes from stored settings, not a parameter, so whatever value is
        // saved at call time is sent.
        String merchantNumber = Global.getSpGlobalUtil().getMerchantNumber();
        Observable observable = RetrofitManager.getInstance().create(ClerkService.class).getClerks(merchantNumber, storeNumber);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    /**
     * 删除店员
     */
    public static void delClerk(String storeNumber, BaseObserver<String> observer) {
        // A fresh map carrying the single key storeNumber is built here, so callers pass just the
        // number.
        Map<String, Object> params = new HashMap<>();
        params.put("storeNumber", storeNumber);
        Observable observable = RetrofitManager.getInstance().create(ClerkService.class).delClerk(params);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    /**
     * 修改店员信息
     */
    public static void modifyInfo(Map<String, Object> params, BaseObserver<String> observer) {
        Observable observable = RetrofitManager.getInstance().create(ClerkService.class).modifyInfo(params);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    /**
     * 启用、暂停店员
     */
    public static void updateClerkerStatus(Map<String, Object> params, BaseObserver<String> observer) {
        Observable observable = RetrofitManager.getInstance().create(ClerkService.class).updateClerkerStatus(params);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }
}
