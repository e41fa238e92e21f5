/*
 * Static helpers for StoreService requests. Each gets a StoreService proxy from the
 * RetrofitManager singleton, calls one service method, and passes the Observable with the caller's
 * observer to toSubscribe, returning nothing. Arguments reach the service in three shapes: the
 * caller's map as is, a map built here, or plain strings, some of them read from Global settings
 * at call time.
 */
package com.calravik.shanhe.http.subscribe;

import com.calravik.shanhe.bean.AddressBean;
import com.calravik.shanhe.bean.ClerkBean;
import com.calravik.shanhe.bean.StoreBean;
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.RetrofitManager;
import com.calravik.shanhe.http.api.StoreService;
import com.calravik.shanhe.util.Global;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreApi {

    /**
     * 添加店铺
     */
    public static void addStore(Map<String, Object> params, BaseObserver<String> observer) {
        Observable observable = RetrofitManager.getInstance().create(StoreService.class).addStore(params);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    /**
     * 获取门店列表
     */
    public static void getStores(BaseObserver<List<StoreBean>> observer) {
        // Both query values come from stored settings, not parameters, so the request reflects
        // whatever merchant number and store name are saved when this runs.
        String merchantNumber = Global.getSpGlobalUtil().getMerchantNumber();
        String storeName = Global.getSpGlobalUtil().getStoreName();
        Observable observable = RetrofitManager.getInstance().create(StoreService.class).getStores(merchantNumber, storeName);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    /**
     * 获取门店信息
     */
    public static void getStoreDetails(String storeNumber, BaseObserver<StoreBean> observer) {
        // storeNumber goes straight to the service as a lone argument rather than inside a map.
        Observable observable = RetrofitManager.getInstance().create(StoreService.class).getStoreDetails(storeNumber);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }


    /**
     * 删除门店
     */
    public static void delStore(String storeNumber, BaseObserver<String> observer) {
        // A fresh map holding only storeNumber is built for the delete request.
        Map<String, Object> params = new HashMap<>();
        params.put("storeNumber", storeNumber);
        Observable observable = RetrofitManager.getInstance().create(StoreService.class).delStore(params);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    /**
     * 修改门店信息
     */
    public static void modifyInfo(Map<String, Object> params, BaseObserver<String> observer) {
        Observable observable = RetrofitManager.getInstance().create(StoreService.class).modifyInfo(params);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }
    /**
     * 获取地区码
     */
    public static void getAreaCode(BaseObserver<List<AddressBean>> observer) {
        // The area-code request takes no arguments and reads nothing from the caller or from
        // settings.
        Observable observable = RetrofitManager.getInstance().create(StoreService.class).getAreaCode();
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    /**
     * 获取门店终端号列表
     */
    public static void getEquipments(String storeNumber, BaseObserver<List<ClerkBean>> observer) {
        // The merchant number is read from settings and the store number is given by the caller.
        // Results are typed as ClerkBean entries, the same bean ClerkApi.getClerks uses.
        String merchantNumber = Global.getSpGlobalUtil().getMerchantNumber();
        Observable observable = RetrofitManager.getInstance().create(StoreService.class).getEquipments(merchantNumber, storeNumber);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

}
