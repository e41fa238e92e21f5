/*
 * Declares the clerk management endpoints, all tagged url_name:main. Adding, editing and deleting
 * post their map as the request body, while listing and status changes are GETs that carry values
 * in the query string.
 */
package com.calravik.shanhe.http.api;

import com.calravik.shanhe.bean.BaseResponse;
import com.calravik.shanhe.bean.ClerkBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ClerkService {

    @POST("p-server/clerk/addClerk")
    @Headers("url_name:main")
    Observable<BaseResponse<String>> addClerk(@Body Map<String,Object> params);

    @POST("p-server/clerk/modifyInfo")
    @Headers("url_name:main")
    Observable<BaseResponse<String>> modifyInfo(@Body Map<String,Object> params);

    @GET("p-server/clerk/getClerks")
    @Headers("url_name:main")
    Observable<BaseResponse<List<ClerkBean>>> getClerks(@Query("merchantNumber") String merchantNumber, @Query("storeNumber") String storeNumber);

    /**
     * This one lives under m-wechat rather than p-server, and it changes state through a GET with
     * query parameters.
     */
    @GET("m-wechat/clerkerManage/updateClerkerStatus")
    @Headers("url_name:main")
    Observable<BaseResponse<String>> updateClerkerStatus(@QueryMap Map<String,Object> params);

    /**
     * Posts to the same path as modifyInfo, so only the contents of params tell the two calls
     * apart.
     */
    @POST("p-server/clerk/modifyInfo")
    @Headers("url_name:main")
    Observable<BaseResponse<String>> delClerk(@Body Map<String,Object> params);

}
