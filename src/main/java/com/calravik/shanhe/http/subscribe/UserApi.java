/*
 * Wraps each remote user, device, cloud speaker, message, advert, public-account binding and
 * withdrawal call in a static method that returns nothing and reports only through the given
 * BaseObserver. Each method gets a service proxy from the RetrofitManager singleton and calls the
 * matching service method to get an Observable. It then passes that Observable and the observer to
 * toSubscribe. Most methods forward a caller-built parameter map untouched; a few build their own
 * map or arguments from fixed values and values read from Global.getSpGlobalUtil(), so those
 * values must be stored before the call. The withdrawal methods use CashOutService and the rest
 * use UserService.
 */
package com.calravik.shanhe.http.subscribe;

import com.calravik.shanhe.bean.AdvertBean;
import com.calravik.shanhe.bean.CashOutRecordBean;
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
import com.calravik.shanhe.http.BaseObserver;
import com.calravik.shanhe.http.RetrofitManager;
import com.calravik.shanhe.http.api.CashOutService;
import com.calravik.shanhe.http.api.UserService;
import com.calravik.shanhe.util.Global;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All members are static, so the class keeps no state of its own; the only shared state read is
 * whatever Global.getSpGlobalUtil() holds at call time.
 */
public class UserApi {
    //检查更新
    public static void checkUpdate(String type, BaseObserver<CheckUpdateBean> observer) {
        // observable is a raw Observable, so the compiler does not tie the service method's
        // response type to the observer's type argument. When a service return type changes, the
        // observer type here has to be kept in step by hand.
        Observable observable =
                RetrofitManager.getInstance().create(UserService.class)
                        .checkUpdate(type);
        // Nothing is returned; success or failure reaches the caller only through the observer's
        // callbacks after toSubscribe takes over the Observable.
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    //获取设备信息
    public static void getPosEquipment(Map<String, Object> map, BaseObserver<Object> observer) {
        // The result type is Object, so the caller has to interpret the payload itself.
        Observable observable =
                RetrofitManager.getInstance().create(UserService.class)
                        .getPosEquipment(map);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    //获取机构信息
    public static void getInsBaseInfo(BaseObserver<InsInfoBean> observer) {
        // Builds its own one-entry map with the literal institution number "1004". toLogin and
        // getAdvert send the same literal, so a change to it has to be made in all three.
        Map<String, Object> map = new HashMap<>();
        map.put("institutionNumber", "1004");
        Observable observable =
                RetrofitManager.getInstance().create(UserService.class).getInsBaseInfo(map);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    //登录
    public static void toLogin(String phone, String password, int userType, String ip, BaseObserver<LoginBean> observer) {
        // The login map mixes the caller's credentials and ip with device data read at call time:
        // the stored code as equipmentNumber, the app version name, a fixed equipmentType of 0 and
        // the fixed institution number.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        map.put("userType", userType);
        map.put("equipmentNumber", Global.getSpGlobalUtil().getCode());
        map.put("equipmentType", 0);
        map.put("appEdition", Global.getVersionName());
        map.put("institutionNumber", "1004");
        // ip is sent exactly as given; nothing here checks or formats it.
        map.put("ip", ip);
        Observable observable =
                RetrofitManager.getInstance().create(UserService.class)
                        .toLogin(map);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    //登出
    public static void toLogout(BaseObserver<String> observer) {
        // Logout takes no caller parameters. Every field comes from values stored earlier (login
        // name as phone, user number, user type, merchant and store numbers, push alias), so those
        // values have to still be stored when this runs.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", Global.getSpGlobalUtil().getLoginName());
        map.put("userNumber", Global.getSpGlobalUtil().getUserNumber());
        map.put("userType", Global.getSpGlobalUtil().getUserType());
        map.put("merchantNumber", Global.getSpGlobalUtil().getMerchantNumber());
        map.put("storeNumber", Global.getSpGlobalUtil().getStoreNumber());
        // This is the same fixed equipmentType of 0 that toLogin sends.
        map.put("equipmentType", 0);
        map.put("alias", Global.getSpGlobalUtil().getJPushAlias());
        Observable observable =
                RetrofitManager.getInstance().create(UserService.class)
                        .logout(map);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    //修改密码
    public static void changePassword(Map<String, Object> map, BaseObserver<String> observer) {
        Observable observable =
                RetrofitManager.getInstance().create(UserService.class)
                        .changePassword(map);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    //忘记密码
    public static void forgetPassword(Map<String, Object> map, BaseObserver<String> observer) {
        // The result arrives as a String, unlike getCode, whose observer receives a
        // ForgetCodeBean.
        Observable observable =
                RetrofitManager.getInstance().create(UserService.class)
                        .forgetPassword(map);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    //获取激活码
    public static void getCode(Map<String, Object> map, BaseObserver<ForgetCodeBean> observer) {
        Observable observable =
                RetrofitManager.getInstance().create(UserService.class)
                        .getCode(map);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    //获取短信验证码
    public static void sendCode(Map<String, Object> map, BaseObserver<String> observer) {
        Observable observable =
                RetrofitManager.getInstance().create(UserService.class)
                        .sendCode(map);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    //权限菜单获取
    public static void getMerJurisdic(Map<String, Object> map, BaseObserver<List<JurisdictionBean>> observer) {
        // The observer receives the whole menu as a List of JurisdictionBean.
        Observable observable =
                RetrofitManager.getInstance().create(UserService.class)
                        .getMerJurisdic(map);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    //获取概要
    public static void getTodaySummary(Map<String, Object> map, BaseObserver<HandoverBean> observer) {
        // getTodaySummary and addSummary both deliver a HandoverBean.
        Observable observable =
                RetrofitManager.getInstance().create(UserService.class)
                        .getTodaySummary(map);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    //加入日结
    public static void addSummary(Map<String, Object> map, BaseObserver<HandoverBean> observer) {
        Observable observable =
                RetrofitManager.getInstance().create(UserService.class)
                        .addSummary(map);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    //交接班记录
    public static void getShifts(Map<String, Object> map, BaseObserver<HandoverListBean> observer) {
        // Shift records come back wrapped in a single HandoverListBean rather than as a List.
        Observable observable =
                RetrofitManager.getInstance().create(UserService.class)
                        .getShifts(map);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    //商户信息获取
    public static void merchantInfo(BaseObserver<MerchantInfoBean> observer) {
        // The merchant number is read from the stored values at call time and passed as a single
        // argument rather than in a map.
        String mId = Global.getSpGlobalUtil().getMerchantNumber();
        Observable observable =
                RetrofitManager.getInstance().create(UserService.class)
                        .merchantInfo(mId);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    //云音箱列表获取
    public static void getCloudSpeakers(BaseObserver<List<CloudSpeakerBean>> observer) {
        // Both numbers come from the stored values and are passed to getCloudSpeakerS in this
        // order: merchant number first, store number second.
        String mId = Global.getSpGlobalUtil().getMerchantNumber();
        String sId = Global.getSpGlobalUtil().getStoreNumber();
        Observable observable =
                RetrofitManager.getInstance().create(UserService.class)
                        .getCloudSpeakerS(mId, sId);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    //设置云音箱的收钱码
    public static void setCloudSpeaker(Map<String, Object> map, BaseObserver<String> observer) {
        // setCloudSpeaker, bindCloudSpeaker, bindQrCode, relieveCloudSpeaker and
        // modifyCloudSpeaker each forward the caller's map unchanged and deliver a String; none of
        // them reads stored values.
        Observable observable =
                RetrofitManager.getInstance().create(UserService.class)
                        .setCloudSpeaker(map);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    //绑定云音箱
    public static void bindCloudSpeaker(Map<String, Object> map, BaseObserver<String> observer) {
        Observable observable =
                RetrofitManager.getInstance().create(UserService.class)
                        .bindCloudSpeaker(map);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    //绑定收钱码
    public static void bindQrCode(Map<String, Object> map, BaseObserver<String> observer) {
        Observable observable =
                RetrofitManager.getInstance().create(UserService.class)
                        .bindQrCode(map);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    //解除云音箱绑定
    public static void relieveCloudSpeaker(Map<String, Object> map, BaseObserver<String> observer) {
        Observable observable =
                RetrofitManager.getInstance().create(UserService.class)
                        .relieveCloudSpeaker(map);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    //修改云音箱属性
    public static void modifyCloudSpeaker(Map<String, Object> map, BaseObserver<String> observer) {
        Observable observable =
                RetrofitManager.getInstance().create(UserService.class)
                        .modifyCloudSpeaker(map);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    //开启关闭推送
    public static void pushEnabled(Map<String, Object> map, BaseObserver<String> observer) {
        Observable observable =
                RetrofitManager.getInstance().create(UserService.class)
                        .pushEnabled(map);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    //消息列表
    public static void getMessages(BaseObserver<List<MsgBean>> observer) {
        // getInsBaseInfo, toLogin and getAdvert send the literal "1004", but this method sends the
        // institution number held in the stored values.
        String institutionNumber = Global.getSpGlobalUtil().getInstitutionNumber();
        Observable observable =
                RetrofitManager.getInstance().create(UserService.class)
                        .getMessages(institutionNumber);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    //获取广告、轮播图
    public static void getAdvert(String type, String count, BaseObserver<List<AdvertBean>> observer) {
        // type and count are sent as Strings exactly as given, together with the fixed institution
        // number; the reply is a List of AdvertBean.
        Map<String, Object> map = new HashMap<>();
        map.put("institutionNumber", "1004");
        map.put("advertType", type);
        map.put("count", count);
        Observable observable =
                RetrofitManager.getInstance().create(UserService.class)
                        .getAdvert(map);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    //查询公众号绑定信息
    public static void searchBind(Map<String, Object> map, BaseObserver<WXBindBean> observer) {
        // searchBind is the only method here whose result is a WXBindBean; the unbind and QR code
        // calls that follow deliver Strings.
        Observable observable =
                RetrofitManager.getInstance().create(UserService.class)
                        .searchBind(map);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    //微信公众号解绑
    public static void relievePushBind(Map<String, Object> map, BaseObserver<String> observer) {
        Observable observable =
                RetrofitManager.getInstance().create(UserService.class)
                        .relievePushBind(map);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    //获取公众号绑定二维码（用于绑定公众号）
    public static void getQrcode(Map<String, Object> map, BaseObserver<String> observer) {
        Observable observable =
                RetrofitManager.getInstance().create(UserService.class)
                        .getQrcode(map);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    //获取店员用的收钱码
    public static void getClerkCode(Map<String, Object> map, BaseObserver<String> observer) {
        Observable observable =
                RetrofitManager.getInstance().create(UserService.class)
                        .getClerkCode(map);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    ////////////////////////// 提现 //////////////////////////////

    //提现信息获取
    public static void getWithdrawalInformation(Map<String, Object> map, BaseObserver<Object> observer) {
        // The withdrawal methods use CashOutService with the same build-then-toSubscribe pattern;
        // three of the four deliver an untyped Object.
        Observable observable =
                RetrofitManager.getInstance().create(CashOutService.class)
                        .getWithdrawalInformation(map);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    //提现开通或绑定微信
    public static void OpenWithdrawalAuthority(Map<String, Object> map, BaseObserver<Object> observer) {
        Observable observable =
                RetrofitManager.getInstance().create(CashOutService.class)
                        .OpenWithdrawalAuthority(map);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    //确认提现
    public static void toConfirmWithdrawal(Map<String, Object> map, BaseObserver<Object> observer) {
        Observable observable =
                RetrofitManager.getInstance().create(CashOutService.class)
                        .toConfirmWithdrawal(map);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }

    //提现记录
    public static void withdrawalHistory(Map<String, Object> map, BaseObserver<CashOutRecordBean> observer) {
        // This is the only withdrawal call that delivers a typed result, a CashOutRecordBean.
        Observable observable =
                RetrofitManager.getInstance().create(CashOutService.class)
                        .withdrawalHistory(map);
        RetrofitManager.getInstance().toSubscribe(observable, observer);
    }
}
