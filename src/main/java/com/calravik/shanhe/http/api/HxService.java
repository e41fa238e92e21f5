/*
 * Declares the group-buy verification and cash endpoints, all tagged url_name:tghx. Each is a POST
 * whose map is serialized as the body. The first four sit under shanhe-admin/GroupShop and the
 * last three under shanhe-service/groupBuy. The list calls decode typed records, while the
 * order-info calls leave the data untyped.
 */
package com.calravik.shanhe.http.api;

import com.calravik.shanhe.bean.BaseResponse;
import com.calravik.shanhe.bean.HXtxjl;
import com.calravik.shanhe.bean.HxjlBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface HxService {

    @POST("shanhe-admin/GroupShop/getVerifyList")
    @Headers("url_name:tghx")
    Observable<BaseResponse<HxjlBean>> getHxList(@Body Map<String, Object> params);

    @POST("shanhe-admin/GroupShop/getShopCashList")
    @Headers("url_name:tghx")
    Observable<BaseResponse<HXtxjl>> getShopCashList(@Body Map<String, Object> params);

    @POST("shanhe-admin/GroupShop/addCashOrder")
    @Headers("url_name:tghx")
    Observable<BaseResponse<String>> addCashOrder(@Body Map<String, Object> params);

    @POST("shanhe-admin/GroupShop/verifyOrder")
    @Headers("url_name:tghx")
    Observable<BaseResponse<String>> verifyOrder(@Body Map<String, Object> params);

    /**
     * The data stays as Object, so callers must inspect or convert it themselves; the same holds
     * for the after-order variant below.
     */
    @POST("shanhe-service/groupBuy/getAppletVerfyOrderInfo")
    @Headers("url_name:tghx")
    Observable<BaseResponse<Object>> getAppletVerfyOrderInfo(@Body Map<String, Object> params);

    @POST("shanhe-service/groupBuy/getAppletVerfyAfterOrderInfo")
    @Headers("url_name:tghx")
    Observable<BaseResponse<Object>> getAppletVerfyAfterOrderInfo(@Body Map<String, Object> params);

    /**
     * The Java name differs from the path, and the balance arrives as a String in data.
     */
    @POST("shanhe-service/groupBuy/getCashInfoByMerchantNumber")
    @Headers("url_name:tghx")
    Observable<BaseResponse<String>> getMerchantBalances(@Body Map<String, Object> params);
}
