/*
 * Declares the payment, pre-authorization, refund and order-lookup endpoints, all tagged
 * url_name:pay. The POSTs send their map as the body and build their paths from PATH. The two
 * order calls are GETs with query parameters on spelled-out p-order paths.
 */
package com.calravik.shanhe.http.api;

import com.calravik.shanhe.bean.BaseResponse;
import com.calravik.shanhe.bean.QueryOrderBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface PayService {

    /**
     * Has no trailing slash, so each use adds a leading one: PATH + "/pay/payRoute" yields
     * p-pay/pay/payRoute.
     */
    String PATH = "p-pay";

    @Headers("url_name:pay")
    @POST(PATH + "/pay/payRoute")
    Observable<BaseResponse<Object>> payRoute(@Body Map<String, Object> params);

    @Headers("url_name:pay")
    @POST(PATH + "/weChatPreAuth/preAuthPay")
    Observable<BaseResponse<Object>> preAuthPay(@Body Map<String, Object> params);

    @Headers("url_name:pay")
    @POST(PATH + "/weChatPreAuth/consumePay")
    Observable<BaseResponse<Object>> preAuthConsumePay(@Body Map<String, Object> params);

    @Headers("url_name:pay")
    @POST(PATH + "/weChatPreAuth/refund")
    Observable<BaseResponse<Object>> preAuthRefund(@Body Map<String, Object> params);

    /**
     * Does not use PATH; the path is written out in full under p-order.
     */
    @Headers("url_name:pay")
    @GET("p-order/query/order")
    Observable<BaseResponse<QueryOrderBean>> queryOrder(@QueryMap Map<String, Object> params);


    @Headers("url_name:pay")
    @POST(PATH + "/refund/money")
    Observable<BaseResponse<Object>> refund(@Body Map<String, Object> params);

    @Headers("url_name:pay")
    @GET("p-order/sync/order")
    Observable<BaseResponse<Object>> syncOrder(@QueryMap Map<String, Object> params);

}
