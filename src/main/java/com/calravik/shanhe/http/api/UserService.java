/*
 * Declares the account, shift summary, messaging, cloud speaker, advert, QR code and download
 * endpoints. Most are tagged url_name:main; the QR code calls use url_name:code and bindQrCode
 * uses url_name:cash. The @Url methods carry no tag and take the whole address from the caller.
 * Typed calls wrap their payload in BaseResponse, while the downloads return the raw ResponseBody
 * and getNetIp returns the body as a String.
 */
package com.calravik.shanhe.http.api;

import com.calravik.shanhe.bean.AdvertBean;
import com.calravik.shanhe.bean.BaseResponse;
import com.calravik.shanhe.bean.CheckUpdateBean;
import com.calravik.shanhe.bean.CloudSpeakerBean;
import com.calravik.shanhe.bean.ForgetCodeBean;
import com.calravik.shanhe.bean.HandoverBean;
import com.calravik.shanhe.bean.HandoverListBean;
import com.calravik.shanhe.bean.InsInfoBean;
import com.calravik.shanhe.bean.JurisdictionBean;
import com.calravik.shanhe.bean.LoginBean;
import com.calravik.shanhe.bean.MerchantInfoBean;
import com.calravik.shanhe.bean.MsgBean;
import com.calravik.shanhe.bean.WXBindBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface UserService {

    /**
     * Has no path and no url_name header. The caller passes the address, and when it is absolute
     * Retrofit uses it instead of the base URL.
     */
    @GET
    Observable<BaseResponse<CheckUpdateBean>> checkUpdate(@Url String url);

    /**
     * The login map is serialized as the request body, so credentials do not appear in the URL.
     */
    @POST("p-server/user/login")
    @Headers("url_name:main")
    Observable<BaseResponse<LoginBean>> toLogin(@Body Map<String, Object> params);

    @GET("p-server/user/merchantInfo")
    @Headers("url_name:main")
    Observable<BaseResponse<MerchantInfoBean>> merchantInfo(@Query("merchantNumber") String merchantNumber);

    @GET("p-server/shift/getShifts")
    @Headers("url_name:main")
    Observable<BaseResponse<HandoverListBean>> getShifts(@QueryMap Map<String, Object> params);

    @GET("p-server/shift/getSummary")
    @Headers("url_name:main")
    Observable<BaseResponse<HandoverBean>> getTodaySummary(@QueryMap Map<String, Object> params);

    /**
     * Creates a new summary through a GET, so its inputs travel in the query string like those of
     * the two reads above.
     */
    @GET("p-server/shift/addNewSummary")
    @Headers("url_name:main")
    Observable<BaseResponse<HandoverBean>> addSummary(@QueryMap Map<String, Object> params);

    /**
     * Verification codes come from two places: getCode under p-server/user, and sendCode below
     * under m-wechat/common.
     */
    @GET("p-server/user/getCode")
    @Headers("url_name:main")
    Observable<BaseResponse<ForgetCodeBean>> getCode(@QueryMap Map<String, Object> params);

    @Headers("url_name:main")
    @POST("p-server/user/forgetPassword")
    Observable<BaseResponse<String>> forgetPassword(@Body Map<String, Object> params);

    /**
     * Keyed by institutionNumber rather than merchantNumber, unlike the other single-value
     * queries.
     */
    @GET("p-server/manage/getMessages")
    @Headers("url_name:main")
    Observable<BaseResponse<List<MsgBean>>> getMessages(@Query("institutionNumber") String institutionNumber);

    @POST("p-server/user/logout")
    @Headers("url_name:main")
    Observable<BaseResponse<String>> logout(@Body Map<String, Object> params);

    @POST("p-server/manage/pushEnabled")
    @Headers("url_name:main")
    Observable<BaseResponse<String>> pushEnabled(@Body Map<String, Object> params);

    @GET("m-wechat/common/sendCode")
    @Headers("url_name:main")
    Observable<BaseResponse<String>> sendCode(@QueryMap Map<String, Object> params);

    @POST("p-server/user/changePassword")
    @Headers("url_name:main")
    Observable<BaseResponse<String>> changePassword(@Body Map<String, Object> params);

    /**
     * A null storeNumber is omitted, which leaves only merchantNumber in the query.
     */
    @GET("p-server/manage/getCloudSpeakerS")
    @Headers("url_name:main")
    Observable<BaseResponse<List<CloudSpeakerBean>>> getCloudSpeakerS(@Query("merchantNumber") String merchantNumber, @Query("storeNumber") String storeNumber);

    @POST("p-server/manage/bindCloudSpeaker")
    @Headers("url_name:main")
    Observable<BaseResponse<String>> bindCloudSpeaker(@Body Map<String, Object> params);

    @POST("p-server/manage/setCloudSpeaker")
    @Headers("url_name:main")
    Observable<BaseResponse<String>> setCloudSpeaker(@Body Map<String, Object> params);

    @POST("p-server/manage/modifyCloudSpeaker")
    @Headers("url_name:main")
    Observable<BaseResponse<String>> modifyCloudSpeaker(@Body Map<String, Object> params);

    @GET("p-server/user/getMerJurisdic")
    @Headers("url_name:main")
    Observable<BaseResponse<List<JurisdictionBean>>> getMerJurisdic(@QueryMap Map<String, Object> params);

    @POST("p-server/manage/relieveCloudSpeaker")
    @Headers("url_name:main")
    Observable<BaseResponse<String>> relieveCloudSpeaker(@Body Map<String, Object> params);

    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String fileUrl);

    /**
     * The Range header lets a download resume: bytes=1048576- asks for everything from byte
     * 1048576 onward. Retrofit omits the header when range is null, which requests the whole file.
     */
    @Streaming
    @GET
    Observable<ResponseBody> downloadApk(@Header("Range") String range, @Url String fileUrl);

    @GET("p-server/appServer/getAdvert")
    @Headers("url_name:main")
    Observable<BaseResponse<List<AdvertBean>>> getAdvert(@QueryMap Map<String, Object> params);

    @POST("p-server/appServer/relievePushBind")
    @Headers("url_name:main")
    Observable<BaseResponse<String>> relievePushBind(@Body Map<String, Object> params);

    @POST("p-server/appServer/searchBind")
    @Headers("url_name:main")
    Observable<BaseResponse<WXBindBean>> searchBind(@Body Map<String, Object> params);

    /**
     * Both QR code calls are tagged url_name:code and sit under shanhe-merchant, unlike the
     * p-server calls above.
     */
    @GET("shanhe-merchant/clerk/getQrcode")
    @Headers("url_name:code")
    Observable<BaseResponse<String>> getQrcode(@QueryMap Map<String, Object> params);

    @GET("shanhe-merchant/clerk/getClerkQrcode")
    @Headers("url_name:code")
    Observable<BaseResponse<String>> getClerkCode(@QueryMap Map<String, Object> params);

    @GET("p-server/appServer/getPosEquipment")
    @Headers("url_name:main")
    Observable<BaseResponse<Object>> getPosEquipment(@QueryMap Map<String, Object> params);

    @GET("p-server/manage/getInsBaseInfo")
    @Headers("url_name:main")
    Observable<BaseResponse<InsInfoBean>> getInsBaseInfo(@QueryMap Map<String, Object> params);

    /**
     * A form-encoded POST tagged url_name:cash, so the map entries go out as form fields and not
     * as a serialized body.
     */
    @FormUrlEncoded
    @POST("shanhe-service/merEquipment/addShopCode")
    @Headers("url_name:cash")
    Observable<BaseResponse<String>> bindQrCode(@FieldMap Map<String, Object> params);

    /**
     * Returns the body as a bare String with no BaseResponse wrapper, so the Retrofit instance
     * needs a converter that can produce String.
     */
    @GET
    Observable<String> getNetIp(@Url String url);
}
