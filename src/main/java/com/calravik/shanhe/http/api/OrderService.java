/*
 * Declares the read-only order, bill, shift and revenue queries, each a GET tagged url_name:main
 * that sends its map as query parameters. Retrofit rejects a null key or value in a @QueryMap with
 * an IllegalArgumentException, so callers must drop empty filters before calling. The methods
 * differ only in path and in the type that the data field is decoded into.
 */
package com.calravik.shanhe.http.api;

import com.calravik.shanhe.bean.BaseResponse;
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

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;

public interface OrderService {

    /**
     * Shares p-server/order/list with getBillList; this variant reads data as a list of orders.
     */
    @GET("p-server/order/list")
    @Headers("url_name:main")
    Observable<BaseResponse<List<OrderListBean>>> getOrderList(@QueryMap Map<String,Object> params);

    /**
     * Same endpoint as getOrderList, but data is decoded as a single TurnoverBean, so the response
     * must have that shape whenever this method is used.
     */
    @GET("p-server/order/list")
    @Headers("url_name:main")
    Observable<BaseResponse<TurnoverBean>> getBillList(@QueryMap Map<String,Object> params);

    @GET("p-server/order/refundOrder")
    @Headers("url_name:main")
    Observable<BaseResponse<List<RefundOrderBean>>> getRefundOrder(@QueryMap Map<String,Object> params);

    @GET("p-server/draw/getDrawRecord")
    @Headers("url_name:main")
    Observable<BaseResponse<List<DrawRecordBean>>> getDrawRecord(@QueryMap Map<String,Object> params);

    /**
     * getMerchantKnots, getStoreKnots and getShopTransaction all decode into DayReportBean, so
     * that bean has to cover the fields of all three responses.
     */
    @GET("p-server/shift/getMerchantKnots")
    @Headers("url_name:main")
    Observable<BaseResponse<DayReportBean>> getMerchantKnots(@QueryMap Map<String,Object> params);

    @GET("p-server/shift/getStoreKnots")
    @Headers("url_name:main")
    Observable<BaseResponse<DayReportBean>> getStoreKnots(@QueryMap Map<String,Object> params);

    @GET("p-server/bill/getNewHomeInfo")
    @Headers("url_name:main")
    Observable<BaseResponse<HomeInfoBean>> getHomeInfo(@QueryMap Map<String,Object> params);

    @GET("p-server/shift/getShopTransaction")
    @Headers("url_name:main")
    Observable<BaseResponse<DayReportBean>> getShopTransaction(@QueryMap Map<String,Object> params);

    @GET("p-server/bill/getOrderDetails")
    @Headers("url_name:main")
    Observable<BaseResponse<TurnDetailBean>> getOrderDetails(@QueryMap Map<String,Object> params);

    /**
     * The Java name and the path differ: pre-authorization records come from getLicensingRecord,
     * and the details below come from getLicensingDetail.
     */
    @GET("p-server/bill/getLicensingRecord")
    @Headers("url_name:main")
    Observable<BaseResponse<PreAuthBean>> getPreAuthRecord(@QueryMap Map<String,Object> params);

    @GET("p-server/bill/getLicensingDetail")
    @Headers("url_name:main")
    Observable<BaseResponse<PreAuthDetailBean>> getPreAuthDetail(@QueryMap Map<String,Object> params);

    /**
     * getRecord and getRecordInfo both decode into RevenueRecordBean, so one bean serves both the
     * list and the detail response.
     */
    @GET("p-server/revenue/getRecord")
    @Headers("url_name:main")
    Observable<BaseResponse<RevenueRecordBean>> getRecord(@QueryMap Map<String,Object> params);

    @GET("p-server/revenue/getRecordInfo")
    @Headers("url_name:main")
    Observable<BaseResponse<RevenueRecordBean>> getRecordInfo(@QueryMap Map<String,Object> params);

}
