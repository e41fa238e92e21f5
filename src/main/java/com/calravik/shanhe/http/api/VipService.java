/*
 * Declares a single member-consumption endpoint: a POST tagged url_name:vip that sends its map as
 * the body and decodes the data into VipPaymentBean.
 */
package com.calravik.shanhe.http.api;

import com.calravik.shanhe.bean.BaseResponse;
import com.calravik.shanhe.bean.VipPaymentBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface VipService {

    @Headers("url_name:vip")
    @POST("p-member/consumption/consum")
    Observable<BaseResponse<VipPaymentBean>> consume(@Body Map<String,Object> params);

}
