/*
 * Wraps one private SharedPreferences file, named after the app package plus ".shareMsg", behind a
 * lazily created singleton built from BaseApplication's context. Callers get the instance through
 * getInstance and then use typed setter and getter pairs, most bound to a fixed key. Two generic
 * pairs and setMerchantLastStore/getMerchantLastStore take the key from the caller instead.
 * Setters stage the value on one shared Editor and commit it synchronously. Getters read straight
 * from the preferences with a default chosen per key. The sp and instance fields are static state
 * shared by every caller, and the one editor is reused for all writes.
 */
package com.calravik.shanhe.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.calravik.shanhe.base.BaseApplication;

import java.util.Set;

/**
 * Description：用于管理sharedPreferences
 */
public class SharePreferenceGlobalUtil {
        /**
         * Static, so getInstance can treat a missing preferences handle the same as a missing
         * instance; it is assigned only inside the constructor.
         */
        private static SharedPreferences sp;
        /**
         * The single shared object that getInstance hands out; it is created once and then reused.
         */
        private static SharePreferenceGlobalUtil instance;
        /**
         * Created once in the constructor and reused by every setter; each setter commits right
         * after its put, so a value is not left pending once its setter returns.
         */
        private SharedPreferences.Editor editor;

        /**
         * Double-checked creation: the outer test skips locking once both fields are set, and the
         * repeat inside the lock stops a second thread that also saw null from building a second
         * instance after the first one finished.
         */
        public static SharePreferenceGlobalUtil getInstance() {
            if (sp == null || instance == null) {
                synchronized (SharePreferenceGlobalUtil.class) {
                    if (sp == null || instance == null) {
                        instance = new SharePreferenceGlobalUtil(
                                BaseApplication.getAppContext());
                    }
                }
            }
            return instance;
        }

        /**
         * Private, so objects are made only through getInstance; it opens the file in
         * MODE_PRIVATE, where package com.example.app gives the file name
         * com.example.app.shareMsg, and then creates the shared editor.
         */
        private SharePreferenceGlobalUtil(Context context) {
            sp = context.getSharedPreferences(
                    context.getPackageName() + ".shareMsg", Context.MODE_PRIVATE);
            editor = sp.edit();

        }

        /**
         * This is the only setter that returns the commit result; commit writes synchronously and
         * returns false when the write to storage fails.
         */
        public boolean set(String key, long value) {
            editor.putLong(key, value);
            return editor.commit();
        }

        /**
         * Returns defValue when the key has never been written.
         */
        public long get(String key, long defValue) {
            long value = sp.getLong(key, defValue);
            return value;
        }

    /**
     * Generic string write under a caller-chosen key; unlike set(String, long), the commit result
     * is dropped.
     */
    public void set(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Returns an empty string when the key is absent, so a caller cannot tell an absent key from a
     * stored empty string.
     */
    public  String get( String key) {
        return sp.getString(key,"");
    }
    public void setCompanyName( String value) {
        editor.putString("companyName", value);
        editor.commit();
    }

    /**
     * Like most string getters here, it falls back to an empty string when nothing was stored.
     */
    public  String getCompanyName() {
        return sp.getString("companyName", "");
    }

    public    void setCompanyInfo(String value) {
        editor.putString("companyInfo", value);
        editor.commit();
    }

    public  String getCompanyInfo() {
        return sp.getString("companyInfo", "");
    }
    //电话
    public    void setCompanyPhone(String value) {
        editor.putString("companyPhone", value);
        editor.commit();
    }

    public  String getCompanyPhone() {
        return sp.getString("companyPhone", "");
    }

    //日期
    public    void setDate(String value) {
        editor.putString("current_day_time", value);
        editor.commit();
    }

    public  String getDate() {
        return sp.getString("current_day_time", "");
    }

    //广告插入日期
    public    void setAdDate(String value) {
        editor.putString("advert_insert_time", value);
        editor.commit();
    }

    public  String getAdDate() {
        return sp.getString("advert_insert_time", "");
    }

    //广告
    public    void setAdPath( String value) {
        editor.putString("advert_path", value);
        editor.commit();
    }
    public  String getAdPath() {
        return sp.getString("advert_path", "");
    }
    //检测  是否登录状态
    public    void setCheckLogin( boolean value) {
        editor.putBoolean("checkLogin", value);
        editor.commit();
    }
    public  boolean getCheckLogin(){
        // Defaults to false, so a fresh install reads as not logged in until true is stored.
        return sp.getBoolean("checkLogin", false);
    }
    //检测密码
    public    void setCheckPassword( boolean value) {
        editor.putBoolean("checkPassword", value);
        editor.commit();
    }
    public  boolean getCheckPassword(){
        // Defaults to true, unlike getCheckLogin, so on a fresh install this returns true while
        // getCheckLogin returns false.
        return sp.getBoolean("checkPassword", true);
    }
    //店员帐号
    public    void setClerkNumber( String value) {
        editor.putString("clerkNumber", value);
        editor.commit();
    }
    public  String getClerkNumber() {
        return sp.getString("clerkNumber", "");
    }
    //用户名称
    public    void setUserName( String value) {
        editor.putString("userName", value);
        editor.commit();
    }
    public  String getUserName() {
        return sp.getString("userName", "");
    }

    //登录名称
    public void setLoginName(String value) {
        editor.putString("loginName", value);
        editor.commit();
    }
    public  String getLoginName() {
        return sp.getString("loginName", "");
    }

    //密码
    public    void setPassword(String value) {
        editor.putString("password", value);
        editor.commit();
    }
    public  String getPassword() {
        return sp.getString("password", "");
    }

    //loginkey
    public    void setToken(String value) {
        editor.putString("loginKey", value);
        editor.commit();
    }
    public  String getToken() {
        // The value is kept under the key loginKey, not token, so any direct read of the file must
        // use that key.
        return sp.getString("loginKey", "");
    }
    //发送短信验证码
    public    void setCode(String value) {
        editor.putString("code", value);
        editor.commit();
    }
    public  String getCode() {
        return sp.getString("code", "");
    }

    //极光推送alias
    public    void setJPushAlias(String value) {
        editor.putString("jpush_alias", value);
        editor.commit();
    }
    public  String getJPushAlias() {
        return sp.getString("jpush_alias", "");
    }

    //极光推送tag
    public    void setJPushTag(String value) {
        editor.putString("jpush_tag", value);
        editor.commit();
    }
    public  String getJPushTag() {
        return sp.getString("jpush_tag", "");
    }
    //POS_Brand
    public    void setPosBRAND(String value) {
        editor.putString("brand", value);
        editor.commit();
    }
    public  String getPosBRAND() {
        return sp.getString("brand", "");
    }

    //阿里云code
    public    void setAliCode(String value) {
        editor.putString("ali_code", value);
        editor.commit();
    }
    public  String getAliCode() {
        return sp.getString("ali_code", "");
    }

    //门店编号
    public    void setStoreNumber(String value) {
        editor.putString("storeNumber", value);
        editor.commit();
    }
    public  String getStoreNumber() {
        return sp.getString("storeNumber", "");
    }

    //门店名称
    public    void setStoreName(String value) {
        editor.putString("storeName", value);
        editor.commit();
    }
    public  String getStoreName() {
        return sp.getString("storeName", "");
    }
    //用户编号
    public    void setUserNumber(String value) {
        editor.putString("userNumber", value);
        editor.commit();
    }
    public  String getUserNumber() {
        return sp.getString("userNumber", "");
    }

    //退款权限
    public    void setRefundAuthority(String value) {
        editor.putString("refundAuthority", value);
        editor.commit();
    }
    public  String getRefundAuthority() {
        return sp.getString("refundAuthority", "");
    }

    //返佣状态
    public    void setRebateStatus( String value) {
        editor.putString("rebateStatus", value);
        editor.commit();
    }
    public  String getRebateStatus() {
        // Defaults to the string "2" rather than empty, so an unset status cannot be told apart
        // from a stored "2".
        return sp.getString("rebateStatus", "2");
    }

    //用户类型
    public    void setUserType(String value) {
        editor.putString("userType", value);
        editor.commit();
    }
    public  String getUserType() {
        return sp.getString("userType", "");
    }
    //线上扫码二维码验证码 默认qwer
    public    void setVerifyCode( String value) {
        editor.putString("verifyCode", value);
        editor.commit();
    }
    public  String getVerifyCode() {
        // Returns the fixed string qwer until some other code has been stored.
        return sp.getString("verifyCode", "qwer");
    }

    //商家号
    public    void setMerchantNumber( String value) {
        editor.putString("merchantNumber", value);
        editor.commit();
    }
    public  String getMerchantNumber() {
        return sp.getString("merchantNumber", "");
    }
    /**
     * Writes the same merchantNumber key as setMerchantNumber, so both setter and getter pairs
     * share one value and the last write wins.
     */
    public    void setShNumber( String value) {
        editor.putString("merchantNumber", value);
        editor.commit();
    }
    public  String getShNumber() {
        return sp.getString("merchantNumber", "");
    }
    //商家名称
    public    void setMerchantName(String value) {
        editor.putString("merchantName", value);
        editor.commit();
    }
    public  String getMerchantName() {
        return sp.getString("merchantName", "");
    }
    //付款人
    public    void setPaymentUser(String value) {
        editor.putString("paymentUser", value);
        editor.commit();
    }
    public  String getPaymentUser() {
        return sp.getString("paymentUser", "");
    }
    //机构号
    public    void setInstitutionNumber(String value) {
        editor.putString("institutionNumber", value);
        editor.commit();
    }
    public  String getInstitutionNumber() {
        return sp.getString("institutionNumber", "");
    }
    //费率类型
    public    void setRateType(String value) {
        editor.putString("rateType", value);
        editor.commit();
    }
    public  String getRateType() {
        return sp.getString("rateType", "");
    }

    //合作商家上次登录门店
    public  void setMerchantLastStore(String key, String value, String token){
        // Skips the write when either the value or the token is null or empty, leaving any earlier
        // entry for the key untouched.
        if(TextUtils.isEmpty(value)||TextUtils.isEmpty(token)){
            return ;
        }
        // Stored joined as value#token, e.g. store A1 and token xyz give A1#xyz.
        editor.putString(key, value+"#"+token);
        editor.commit();
    }
    /**
     * Returns the joined value#token string as stored, or an empty string, so a reader has to
     * split on # to get the parts back.
     */
    public  String getMerchantLastStore(String key) {
        return sp.getString(key, "");
    }
    //微信获取的微信code
    public    void setWecharCode(String value) {
        editor.putString("wecharCode", value);
        editor.commit();
    }
    public  String getWecharCode() {
        return sp.getString("wecharCode", "");
    }

    //台卡二维码
    public    void setTaikaerweima(String value) {
        editor.putString("taikaerweima", value);
        editor.commit();
    }
    public  String getTaikaerweima() {
        return sp.getString("taikaerweima", "");
    }

    //支付宝和微信语音和短信 默认全开
    public    void setVoiceAndMsg(boolean value) {
        editor.putBoolean("voiceAndMsg", value);
        editor.commit();
    }
    public  boolean getVoiceAndMsg(){
        // Defaults to true, so both channels count as on until false is stored.
        return sp.getBoolean("voiceAndMsg", true);
    }

    //语音 默认开
    public    void setVoice(boolean value) {
        editor.putBoolean("voice", value);
        editor.commit();
    }
    public  boolean getVoice(){
        return sp.getBoolean("voice", true);
    }

    //是否打印
    public    void setPrint(boolean value) {
        editor.putBoolean("set_print", value);
        editor.commit();
    }
    public  boolean getPrint(){
        // The key is set_print, not print, so the getter must use the same literal.
        return sp.getBoolean("set_print", true);
    }

    //打印份数
    public    void setPrinterCount(int value) {
        editor.putInt("printerCount", value);
        editor.commit();
    }
    public  int getPrinterCount(){
        // Defaults to one copy when no count has been stored.
        return sp.getInt("printerCount", 1);
    }


    //获取设置页面的状态
    public    void setConfig(Set<String> value) {
        // Replaces the whole stored set under the config key; there is no per-item add or remove.
        editor.putStringSet("config", value);
        editor.commit();
    }
    public  Set<String> getConfig(){
        // Returns null, not an empty set, when nothing was stored, so every caller must check for
        // null before iterating.
        return sp.getStringSet("config", null);
    }


    //蓝牙地址
    public    void setBluetoothAddress(String value) {
        editor.putString("bluetoothAddress", value);
        editor.commit();
    }
    public  String getBluetoothAddress() {
        return sp.getString("bluetoothAddress", "");
    }

    //蓝牙名称
    public    void setBluetoothName(String value) {
        editor.putString("bluetoothName", value);
        editor.commit();
    }
    public  String getBluetoothName() {
        return sp.getString("bluetoothName", "");
    }

    //存储微信服务号绑定url
    public    void setWXBindUrl(String value) {
        // The key is the literal setWXBindUrl, the same text as the setter's name, and
        // getWXBindUrl reads that exact key.
        editor.putString("setWXBindUrl", value);
        editor.commit();
    }
    public  String getWXBindUrl() {
        return sp.getString("setWXBindUrl", "");
    }

    //MEMBER_ID
    public    void setMemberId(String value) {
        editor.putString("memberId", value);
        editor.commit();
    }
    public  String getMemberId() {
        return sp.getString("memberId", "");
    }

    //更高收益页面链接 focusLink
    public    void setFocusLink(String value) {
        editor.putString("focusLink", value);
        editor.commit();
    }
    public  String getFocusLink() {
        return sp.getString("focusLink", "");
    }

    public    void setIp(String value) {
        // The key is shanhe_ip_ with a trailing underscore, and getIp reads that exact literal.
        editor.putString("shanhe_ip_", value);
        editor.commit();
    }
    public  String getIp() {
        return sp.getString("shanhe_ip_", "");
    }

    public    void setPreLicensing(String value) {
        editor.putString("preLicensing", value);
        editor.commit();
    }
    public  String getPreLicensing() {
        return sp.getString("preLicensing", "");
    }

    public    void setHuaBai(String value) {
        editor.putString("huaBai", value);
        editor.commit();
    }
    public  String getHuaBai() {
        return sp.getString("huaBai", "");
    }

    //用户标签
    public    void setMemberTag(String value) {
        editor.putString("memberTag", value);
        editor.commit();
    }
    public  String getMemberTag() {
        return sp.getString("memberTag", "");
    }

    //是否支持刷卡
    public    void setCanSwipeCard( boolean value) {
        editor.putBoolean("canSwipeCard", value);
        editor.commit();
    }
    public  boolean getCanSwipeCard() {
        // Defaults to false, so card swiping counts as unsupported until true is stored.
        return sp.getBoolean("canSwipeCard", false);
    }

    //默认普通TTS  true：普通TTS
    public    void setTtsMsg(boolean value) {
        editor.putBoolean("isNormalTTS", value);
        editor.commit();
    }
    public  boolean getTtsMsg(){
        // Reads the key isNormalTTS, so this returns true unless false has been stored.
        return sp.getBoolean("isNormalTTS", true);
    }


}
