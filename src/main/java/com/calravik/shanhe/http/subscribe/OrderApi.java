/*
 * Static helpers for OrderService requests. Each one gets an OrderService proxy from the
 * RetrofitManager singleton, calls a single service method to obtain an Observable, and hands it
 * with the caller's observer to toSubscribe, returning nothing. Most pass the caller's map through
 * untouched. The two home-info helpers, the order-detail helper and the draw-record helper instead
 * fill in merchant, store or user values read from Global settings at call time, so the request
 * carries whatever is stored when it runs.
 */
package com.calravik.shanhe.http.subscribe;

import com.calravik.shanhe.bean.DayReportBean;
import com.calravik.shanhe.bean.DrawRecordBean;
import com.calravik.shanhe.bean.HomeInfoBean;
import com.calravik.shanhe.bean.OrderListBean;
import com.calravik.shanhe.bean.PreAuthBean;
import com.calravik.shanhe.bean.PreAuthDetailBean;
import com.calravik.shanhe.bean.RefundOrderBean;
import com.calravik.shanhe.bean.RevenueRecordBean;
import com.calravik.shanhe.bean.TurnDetailBean;
import com.calravik.shanhe.bean.TurnoverBean;
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.RetrofitManager;
import com.calravik.shanhe.http.api.OrderService;
import com.calravik.shanhe.util.Global;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderApi {

    /**
     * 获取首页信息
     */
    public static void getHomeInfo(BaseObserver<HomeInfoBean> observer) {
        // A new map is built here, so the request carries only these four stored values: store
        // number, merchant number, user type and user number.
        Map<String, Object> params = new HashMap<>();
        params.put("storeNumber", Global.getSpGlobalUtil().getStoreNumber());
        params.put("merchantNumber", Global.getSpGlobalUtil().getMerchantNumber());
        params.put("userType",Global.getSpGlobalUtil().getUserType());
        params.put("userNumber",Global.getSpGlobalUtil().getUserNumber());
        Observable observable = RetrofitManager.getInstance().create(OrderService.class).getHomeInfo(params);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    /**
     * 获取首页信息
     */
    public static void getClerkHomeInfo(Map<String, Object> params, BaseObserver<HomeInfoBean> observer) {
        // Unlike getHomeInfo, this writes into the caller's own map. It overwrites any of these
        // four keys the map already had and leaves the caller's extra keys in place. The map must
        // therefore accept put; an immutable map would throw UnsupportedOperationException. Both
        // variants hit the same getHomeInfo endpoint.
        params.put("storeNumber", Global.getSpGlobalUtil().getStoreNumber());
        params.put("merchantNumber", Global.getSpGlobalUtil().getMerchantNumber());
        params.put("userType",Global.getSpGlobalUtil().getUserType());
        params.put("userNumber",Global.getSpGlobalUtil().getUserNumber());
        Observable observable = RetrofitManager.getInstance().create(OrderService.class).getHomeInfo(params);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    /**
     * 流水记录
     */
    public static void getOrderList(Map<String, Object> params, BaseObserver<List<OrderListBean>> observer) {
        // The caller's map goes to getOrderList as is, so every key is the caller's to supply.
        Observable observable = RetrofitManager.getInstance().create(OrderService.class).getOrderList(params);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    /**
     * 账单流水
     */
    public static void getBillList(Map<String, Object> params, BaseObserver<TurnoverBean> observer) {
        Observable observable = RetrofitManager.getInstance().create(OrderService.class).getBillList(params);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    /**
     * 账单流水详情
     */
    public static void getOrderDetails(String orderNumber, BaseObserver<TurnDetailBean> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("merchantNumber", Global.getSpGlobalUtil().getMerchantNumber());
        // institutionNumber is always the fixed string "1004" rather than a stored value.
        params.put("institutionNumber", "1004");
        params.put("orderNumber", orderNumber);
        // rebateStatus is read fresh from stored settings on every call.
        params.put("rebateStatus",Global.getSpGlobalUtil().getRebateStatus());
        Observable observable = RetrofitManager.getInstance().create(OrderService.class).getOrderDetails(params);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    /**
     * 获取退用户订单
     */
    public static void getRefundOrder(Map<String, Object> params, BaseObserver<List<RefundOrderBean>> observer) {
        Observable observable = RetrofitManager.getInstance().create(OrderService.class).getRefundOrder(params);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    /**
     * 收款统计
     */
    public static void getRecordInfo(Map<String, Object> params, BaseObserver<RevenueRecordBean> observer) {
        Observable observable = RetrofitManager.getInstance().create(OrderService.class).getRecordInfo(params);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    /**
     * 提款记录
     */
    public static void getDrawRecord(int pageNo, BaseObserver<List<DrawRecordBean>> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("merchantNumber", Global.getSpGlobalUtil().getMerchantNumber());
        // pageNo is autoboxed into the Object map as an Integer.
        params.put("pageNo", pageNo);
        // pageCount is fixed at 10. For example, getDrawRecord(2, obs) sends pageNo 2 with
        // pageCount 10 and the current merchant number.
        params.put("pageCount", 10);
        Observable observable = RetrofitManager.getInstance().create(OrderService.class).getDrawRecord(params);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    /**
     * 门店日结
     */
    public static void getStoreKnots(Map<String, Object> params, BaseObserver<DayReportBean> observer) {
        // The store and merchant day reports use separate endpoints but share the DayReportBean
        // result type.
        Observable observable = RetrofitManager.getInstance().create(OrderService.class).getStoreKnots(params);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    /**
     * 商户日结
     */
    public static void getMerchantKnots(Map<String, Object> params, BaseObserver<DayReportBean> observer) {
        Observable observable = RetrofitManager.getInstance().create(OrderService.class).getMerchantKnots(params);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    /**
     * 预授权流水记录
     */
    public static void getLicensingRecord(Map<String, Object> params, BaseObserver<PreAuthBean> observer) {
        // getLicensingRecord is backed by getPreAuthRecord.
        Observable observable = RetrofitManager.getInstance().create(OrderService.class).getPreAuthRecord(params);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    /**
     * 预授权详情
     */
    public static void getPreAuthDetail(Map<String, Object> params, BaseObserver<PreAuthDetailBean> observer) {
        // Detail lookup is a plain pass-through too; every key, including which record to fetch,
        // comes from the caller.
        Observable observable = RetrofitManager.getInstance().create(OrderService.class).getPreAuthDetail(params);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }
}
