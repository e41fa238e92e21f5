/*
 * Forwards a caller-built map to VipService.consume through the RetrofitManager singleton and
 * hands the Observable to toSubscribe, so the VipPaymentBean result reaches the caller only
 * through the observer.
 */
package com.calravik.shanhe.http.subscribe;

import com.calravik.shanhe.bean.VipPaymentBean;
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.RetrofitManager;
import com.calravik.shanhe.http.api.VipService;

import io.reactivex.Observable;

import java.util.Map;

public class VipApi {
    //会员信息查询消费
    public static void consume(Map<String, Object> map, BaseObserver<VipPaymentBean> observer) {
        Observable observable =
                RetrofitManager.getInstance().create(VipService.class)
                        .consume(map);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }
}
