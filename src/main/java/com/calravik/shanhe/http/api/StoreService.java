/*
 * Declares the store management endpoints, all tagged url_name:main. Writes post their map as the
 * body. Reads pass single values with @Query, which Retrofit leaves out when the value is null.
 */
package com.calravik.shanhe.http.api;

import com.calravik.shanhe.bean.AddressBean;
import com.calravik.shanhe.bean.BaseResponse;
import com.calravik.shanhe.bean.ClerkBean;
import com.calravik.shanhe.bean.StoreBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface StoreService {

    @POST("p-server/store/addStore")
    @Headers("url_name:main")
    Observable<BaseResponse<String>> addStore(@Body Map<String,Object> params);

    /**
     * A null storeName is dropped from the query, so merchantNumber M1 alone gives
     * ?merchantNumber=M1.
     */
    @GET("p-server/store/getStores")
    @Headers("url_name:main")
    Observable<BaseResponse<List<StoreBean>>> getStores(@Query("merchantNumber") String merchantNumber, @Query("storeName") String storeName);

    @GET("p-server/store/getStoreDetails")
    @Headers("url_name:main")
    Observable<BaseResponse<StoreBean>> getStoreDetails(@Query("storeNumber") String storeNumber);

    /**
     * The device list lives under p-server/manage and is decoded into ClerkBean items, the same
     * type that ClerkService.getClerks returns.
     */
    @GET("p-server/manage/getEquipments")
    @Headers("url_name:main")
    Observable<BaseResponse<List<ClerkBean>>> getEquipments(@Query("merchantNumber") String merchantNumber, @Query("storeNumber") String storeNumber);

    @POST("p-server/store/delStore")
    @Headers("url_name:main")
    Observable<BaseResponse<String>> delStore(@Body Map<String,Object> params);

    /**
     * Takes no parameters, so every call requests the same area-code list.
     */
    @GET("p-server/store/getAreaCode")
    @Headers("url_name:main")
    Observable<BaseResponse<List<AddressBean>>> getAreaCode();

    /**
     * Has the same method name as ClerkService.modifyInfo but sits under store/, so the two hit
     * separate endpoints.
     */
    @POST("p-server/store/modifyInfo")
    @Headers("url_name:main")
    Observable<BaseResponse<String>> modifyInfo(@Body Map<String,Object> params);

}
