/*
 * Declares the member and coupon backend endpoints as Retrofit methods, each returning an RxJava
 * Observable of a response bean. Paths are relative, so they resolve against the base URL of the
 * Retrofit instance that creates this interface. Two request styles are used. @FormUrlEncoded
 * methods send each @Field as a form pair. @Body methods send a RequestBody that the caller
 * builds, with JSON Content-Type and Accept headers. getMembers is the exception: it puts its map
 * into the URL query string of a POST.
 */
package com.calravik.shanhe.http;

import com.calravik.shanhe.bean.ActEffectBean;
import com.calravik.shanhe.bean.AddCouponBean;
import com.calravik.shanhe.bean.MemberBaseBean;
import com.calravik.shanhe.bean.MemberCardBean;
import com.calravik.shanhe.bean.MemberChargeBean;
import com.calravik.shanhe.bean.MemberChargeMoneyBean;
import com.calravik.shanhe.bean.MemberConsumeBean;
import com.calravik.shanhe.bean.MemberCouponBean;
import com.calravik.shanhe.bean.MemberDetailBean;
import com.calravik.shanhe.bean.MemberListBean;
import com.calravik.shanhe.bean.PayoutCouponBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ApiService {
    //获取会员详情
    @FormUrlEncoded
    @POST("member/getMember")
    Observable<MemberDetailBean> getMember(@Field("associatorNumber") String associatorNumber,
    @Field("cell") String cell,
    @Field("card") String card);


    //获取会员列表
    @POST("member/getMembers")
    Observable<MemberListBean> getMembers(@QueryMap Map<String, String> map);

    //修改会员信息
    @FormUrlEncoded
    @POST("member/updateMember")
    Observable<MemberBaseBean> updateMember(@Field("cell") String cell,
                                            @Field("name") String name,
                                            @Field("sex") String sex,
                                            @Field("birthday") String birthday,
                                            @Field("associatorNumber") String associatorNumber,
                                            @Field("cardNumber") String cardNumber);
    
    //查看会员会员卡
    // memberCard/getAssociatorCards
    @FormUrlEncoded
    @POST("memberCard/getAssociatorCards")
    Observable<MemberCardBean> getAssociatorCards(@Field("userNumber") String userNumber,
                                                  @Field("page") String page,
                                                  @Field("limit") String limit);

    //获取会员消费记录member/selectConsumptionRecord
    @FormUrlEncoded
    @POST("member/selectConsumptionRecord")
    Observable<MemberConsumeBean> selectConsumptionRecord(@Field("associatorNumber") String associatorNumber,
                                                          @Field("cell") String cell,
                                                          @Field("card") String card,
                                                          @Field("userNumber") String userNumber,
                                                         @Field("startTime") String startTime,
                                                          @Field("endTime") String endTime,
                                                         @Field("page") String page,
                                                         @Field("limit") String limit);
    //获取会员充值记录
    @FormUrlEncoded
    @POST("member/selectRechargeRecord")
    Observable<MemberChargeBean> selectRechargeRecord(@Field("associatorNumber") String associatorNumber,
                                                      @Field("cell") String cell,
                                                      @Field("card") String card,
                                                     @Field("userNumber") String userNumber,
                                                      @Field("startTime") String startTime,
                                                      @Field("endTime") String endTime,
                                                      @Field("page") String page,
                                                      @Field("limit") String limit,
                                                      @Field("rechargeType") String rechargeType);

    //修改会员卡号/memberCard/updateAssociatorCard
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("memberCard/updateAssociatorCard")
    Observable<MemberBaseBean> updateAssociatorCard (@Body RequestBody requestBody);

    //添加会员卡号//memberCard/addMemberCard
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("memberCard/addMemberCard")
    Observable<MemberBaseBean> addMemberCard (@Body RequestBody requestBody);

    //生成会员卡充值码
    @FormUrlEncoded
    @POST("member/getOneCode")
    Observable<MemberChargeMoneyBean> getOneCode(@Field("payOrder") String payOrder);

    /**
     * Overloads getOneCode on the same member/getOneCode path. Java picks this version when the
     * argument is a RequestBody. It then sends JSON instead of a payOrder form field, and the
     * reply is parsed as MemberBaseBean rather than MemberChargeMoneyBean. Retrofit reads the
     * annotations of each Method separately, so the two overloads do not affect each other. A bare
     * null argument is ambiguous at compile time unless it is cast to String or RequestBody. The
     * caller must supply a body whose bytes are JSON, to match the declared headers.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("member/getOneCode")
    Observable<MemberBaseBean> getOneCode(@Body RequestBody requestBody);

    //获取会员码
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("member/getPayMessage")
    Observable<MemberBaseBean> getPayMessage(@Body RequestBody requestBody);

    //会员充值 member/recharge
    @FormUrlEncoded
    @POST("member/recharge")
    Observable<MemberChargeMoneyBean> rechargeMoney (@Field("associatorNumber") String associatorNumber,
                                                     @Field("userNumber") String userNumber,
                                                     @Field("rechargeType") String rechargeType,
                                                     @Field("rechargeMoney") String rechargeMoney,
                                                     @Field("rechargeMode") String rechargeMode,
                                                     @Field("clerkNumber") String clerkNumber);

    //消费
    @FormUrlEncoded
    @POST("member/consumption")
    Observable<MemberBaseBean> consumption (@Field("associatorNumber") String associatorNumber,
                                                     @Field("userNumber") String userNumber,
                                                     @Field("payType") String payType,
                                                     @Field("paymentMoney") String paymentMoney,
                                                     @Field("orderNumber") String orderNumber);
    /**
     * Posts to the same member/consumption path as consumption, but sends a different form.
     * clerkNumber and couponNumber replace orderNumber, and userNumber comes first. Passing null
     * for couponNumber drops that field from the request entirely instead of sending an empty
     * value. paymentMoney is a String, so its format is whatever the caller writes: "12.50" goes
     * out as paymentMoney=12.50.
     */
    @FormUrlEncoded
    @POST("member/consumption")
    Observable<MemberBaseBean> consumption2 (@Field("userNumber") String userNumber,
                                            @Field("clerkNumber") String clerkNumber,
                                            @Field("associatorNumber") String associatorNumber,
                                            @Field("payType") String payType,
                                            @Field("paymentMoney") String paymentMoney,
                                            @Field("couponNumber") String couponNumber);

    //会员充值退款 member/rechargeBackout
    @FormUrlEncoded
    @POST("member/rechargeBackout")
    Observable<MemberBaseBean> rechargeBackout (@Field("userNumber") String userNumber,
                                            @Field("associatorNumber") String associatorNumber,
                                            @Field("rechargerecordNumber") String rechargerecordNumber);

    //注册会员 member/register
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("member/register")
    Observable<MemberBaseBean> memberRegister (@Body RequestBody requestBody);

    //可用优惠券 member/getCoupons
    @FormUrlEncoded
    @POST("member/getCoupons")
    Observable<MemberCouponBean> getCoupons (@Field("userNumber") String userNumber,
                                                     @Field("phone") String phone,
                                                     @Field("consumptionMoney") String consumptionMoney);

    //发放优惠券 coupon/sendCouponToMembers
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("coupon/sendCouponToMembers")
    Observable<MemberBaseBean> sendCouponToMembers (@Body RequestBody requestBody);

    //查询发放的优惠券 coupon/selectPayoutCoupon
    @FormUrlEncoded
    @POST("coupon/selectPayoutCoupon")
    Observable<PayoutCouponBean> selectPayoutCoupon (@Field("userNumber") String userNumber,
                                                                 @Field("timeType") String timeType,
                                                                 @Field("page") String page);

    //激活优惠券 coupon/insertCoupon
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("coupon/insertCoupon")
    Observable<AddCouponBean> insertCoupon (@Body RequestBody requestBody);

    //激活优惠券统计 coupon/activityEffect
    @FormUrlEncoded
    @POST("coupon/activityEffect")
    Observable<ActEffectBean> activityEffect (@Field("couponDistributionNumber") String couponDistributionNumber,
                                                 @Field("userNumber") String userNumber);

    //发放优惠券失效 coupon/outCoupon
    @FormUrlEncoded
    @POST("coupon/outCoupon")
    Observable<MemberBaseBean> outCoupon (@Field("couponNumber") String couponNumber,
                                              @Field("type") String type);

    //单个发放 coupon/payoutCoupon
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("coupon/payoutCoupon")
    Observable<MemberBaseBean> payoutCoupon (@Body RequestBody requestBody);
}
