/*
 * Static helpers for PayService requests. Each passes the caller's parameter map unchanged to one
 * PayService method obtained through the RetrofitManager singleton. It then hands the Observable
 * and observer to toSubscribe and returns nothing. Every observer here except the one for
 * queryOrder is typed Object, so callers convert those responses themselves.
 */
package com.calravik.shanhe.http.subscribe;

import com.calravik.shanhe.bean.QueryOrderBean;
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.RetrofitManager;
import com.calravik.shanhe.http.api.PayService;

import io.reactivex.Observable;

import java.util.Map;

public class PayApi {

    /**
     * 支付
     */
    public static void pay(Map<String, Object> params, BaseObserver<Object> observer) {
        // pay is backed by payRoute, not by a method named pay.
        Observable observable = RetrofitManager.getInstance().create(PayService.class).payRoute(params);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    /**
     * 退款
     */
    public static void refund(Map<String, Object> params, BaseObserver<Object> observer) {
        // refund forwards the map as given, so any identifying key the request needs must already
        // be in it.
        Observable observable = RetrofitManager.getInstance().create(PayService.class).refund(params);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    /**
     * 查询订单
     */
    public static void queryOrder(Map<String, Object> params, BaseObserver<QueryOrderBean> observer) {
        Observable observable = RetrofitManager.getInstance().create(PayService.class).queryOrder(params);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    /**
     * 同步订单
     */
    public static void syncOrder(Map<String, Object> params, BaseObserver<Object> observer) {
        // syncOrder sends its map through its own endpoint; nothing here links it to queryOrder or
        // reuses that result.
        Observable observable = RetrofitManager.getInstance().create(PayService.class).syncOrder(params);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    /**
     * 预授权支付
     */
    public static void preAuthPay(Map<String, Object> params, BaseObserver<Object> observer) {
        // The three pre-authorisation helpers each call the PayService method of the same name
        // with the map untouched.
        Observable observable = RetrofitManager.getInstance().create(PayService.class).preAuthPay(params);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    /**
     * 预授权消费支付
     */
    public static void preAuthConsumePay(Map<String, Object> params, BaseObserver<Object> observer) {
        Observable observable = RetrofitManager.getInstance().create(PayService.class).preAuthConsumePay(params);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    /**
     * 预授权退款
     */
    public static void preAuthRefund(Map<String, Object> params, BaseObserver<Object> observer) {
        Observable observable = RetrofitManager.getInstance().create(PayService.class).preAuthRefund(params);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }
}
