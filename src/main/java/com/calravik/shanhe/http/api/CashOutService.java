/*
 * Declares the Retrofit endpoints for the withdrawal flow, each tagged with the url_name header
 * value cash. Each returns an RxJava Observable, so nothing is sent until it is subscribed. Three
 * calls post their map as form fields, and getWithdrawalInformation sends it as query parameters.
 */
package com.calravik.shanhe.http.api;

import com.calravik.shanhe.bean.BaseResponse;
import com.calravik.shanhe.bean.CashOutRecordBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface CashOutService {

    /**
     * Prefix for every path below. It ends in a slash, so PATH+"WithdrawDeposit/withdrawalSwitch"
     * yields shanhe-merchant/WithdrawDeposit/withdrawalSwitch.
     */
    String PATH="shanhe-merchant/";

    @Headers("url_name:cash")
    @FormUrlEncoded
    @POST(PATH+"WithdrawDeposit/withdrawalSwitch")
    Observable<BaseResponse<Object>> OpenWithdrawalAuthority(@FieldMap Map<String,Object> params);

    @Headers("url_name:cash")
    @FormUrlEncoded
    @POST(PATH+"WithdrawDeposit/withdrawalHistory")
    Observable<BaseResponse<CashOutRecordBean>> withdrawalHistory(@FieldMap Map<String,Object> params);

    /**
     * This is the only GET here, so the map travels in the query string instead of as form fields.
     */
    @Headers("url_name:cash")
    @GET(PATH+"WithdrawDeposit/getWithdrawalInformation")
    Observable<BaseResponse<Object>> getWithdrawalInformation(@QueryMap Map<String,Object> params);

    @Headers("url_name:cash")
    @FormUrlEncoded
    @POST(PATH+"WithdrawDeposit/beganToWithdraw")
    Observable<BaseResponse<Object>> toConfirmWithdrawal(@FieldMap Map<String,Object> params);
}
