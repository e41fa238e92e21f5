/*
 * Static helpers for HxService requests. Each gets an HxService proxy from the RetrofitManager
 * singleton, calls one service method with the caller's parameter map unchanged, and hands the
 * resulting Observable and observer to toSubscribe. The caller builds every request key itself,
 * since none are added here. Several wrapper names differ from the service methods they call, so
 * match them by the service call, not the wrapper name.
 */
package com.calravik.shanhe.http.subscribe;

import com.calravik.shanhe.bean.HXtxjl;
import com.calravik.shanhe.bean.HxjlBean;
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.RetrofitManager;
import com.calravik.shanhe.http.api.HxService;

import io.reactivex.Observable;

import java.util.Map;

public class HxApi {

    /**
     * 核销记录
     */
    public static void getHxList(Map<String, Object> params, BaseObserver<HxjlBean> observer) {
        Observable observable = RetrofitManager.getInstance().create(HxService.class).getHxList(params);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    /**
     * 获取小程序核销后订单信息
     */
    public static void getHxListTwo(Map<String, Object> params, BaseObserver<Object> observer) {
        // This calls getAppletVerfyAfterOrderInfo; the observer takes Object, so the caller must
        // cast or convert the response itself.
        Observable observable = RetrofitManager.getInstance().create(HxService.class)
                .getAppletVerfyAfterOrderInfo(params);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }


    /**
     * 查询商户待结算余额
     */
    public static void getMerchantBalance(Map<String, Object> params, BaseObserver<String> observer) {
        // getMerchantBalance calls the plural getMerchantBalances.
        Observable observable = RetrofitManager.getInstance().create(HxService.class).getMerchantBalances(params);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    /**
     * 途币提现记录
     */
    public static void getShopCashList(Map<String, Object> params, BaseObserver<HXtxjl> observer) {
        Observable observable = RetrofitManager.getInstance().create(HxService.class).getShopCashList(params);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    /**
     * 途币提现
     */
    public static void tiXian(Map<String, Object> params, BaseObserver<String> observer) {
        // tiXian is backed by addCashOrder.
        Observable observable = RetrofitManager.getInstance().create(HxService.class).addCashOrder(params);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }


    /**
     * 扫码核销
     */
    public static void saomaHx(Map<String, Object> params, BaseObserver<Object> observer) {
        // saomaHx is backed by getAppletVerfyOrderInfo, again with an Object-typed observer.
        Observable observable = RetrofitManager.getInstance().create(HxService.class)
                .getAppletVerfyOrderInfo(params);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    /**
     * 凭证核销
     */
    public static void ljhx(Map<String, Object> params, BaseObserver<String> observer) {
        // ljhx is backed by verifyOrder.
        Observable observable = RetrofitManager.getInstance().create(HxService.class).verifyOrder(params);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }
}
