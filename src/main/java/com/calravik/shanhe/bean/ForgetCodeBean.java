/*
 * Holds a flat set of string settings and identifiers in one mutable object, with a matching
 * getter and setter for every field. Nothing is computed or checked. Each setter stores its
 * argument as given, including null or empty text, and each getter returns that same reference, or
 * null before its setter has run. No accessor depends on another, so fields may be set in any
 * order.
 */
package com.calravik.shanhe.bean;

/**
 * A plain mutable holder built with the implicit no-argument constructor. Unlike HandoverBean and
 * MemberCardBean in the same package, it does not implement Serializable.
 */
public class ForgetCodeBean {
    /**
     * These string fields, like the ones below them, are kept verbatim. None is trimmed, validated
     * or masked, so whatever text is set is exactly what a later getter hands back.
     */
    private String auroraDevKey;
    private String auroraAPIDevSecret;
    private String goEasyAppkey;
    private String aliAppKey;
    private String aliAppSecret;
    private String aliAutograph;
    private String baiduAppID;
    private String baiduAPIKey;
    private String baiduSecretKey;
    private String aliTemplateCode;
    private String userNumber;
    /**
     * Typed as Object rather than String, so it may hold a number, a string or any other value.
     * Readers must check the runtime type before casting, because a wrong cast fails with
     * ClassCastException.
     */
    private Object institutionNumber;
    private String zltoken;
    private String hkustappid;

    public String getAuroraDevKey() {
        return auroraDevKey;
    }

    public void setAuroraDevKey(String auroraDevKey) {
        this.auroraDevKey = auroraDevKey;
    }

    public String getAuroraAPIDevSecret() {
        return auroraAPIDevSecret;
    }

    public void setAuroraAPIDevSecret(String auroraAPIDevSecret) {
        this.auroraAPIDevSecret = auroraAPIDevSecret;
    }

    public String getGoEasyAppkey() {
        return goEasyAppkey;
    }

    public void setGoEasyAppkey(String goEasyAppkey) {
        this.goEasyAppkey = goEasyAppkey;
    }

    public String getAliAppKey() {
        return aliAppKey;
    }

    public void setAliAppKey(String aliAppKey) {
        this.aliAppKey = aliAppKey;
    }

    public String getAliAppSecret() {
        return aliAppSecret;
    }

    public void setAliAppSecret(String aliAppSecret) {
        this.aliAppSecret = aliAppSecret;
    }

    public String getAliAutograph() {
        return aliAutograph;
    }

    public void setAliAutograph(String aliAutograph) {
        this.aliAutograph = aliAutograph;
    }

    public String getBaiduAppID() {
        return baiduAppID;
    }

    public void setBaiduAppID(String baiduAppID) {
        this.baiduAppID = baiduAppID;
    }

    public String getBaiduAPIKey() {
        return baiduAPIKey;
    }

    public void setBaiduAPIKey(String baiduAPIKey) {
        this.baiduAPIKey = baiduAPIKey;
    }

    public String getBaiduSecretKey() {
        return baiduSecretKey;
    }

    public void setBaiduSecretKey(String baiduSecretKey) {
        this.baiduSecretKey = baiduSecretKey;
    }

    public String getAliTemplateCode() {
        return aliTemplateCode;
    }

    public void setAliTemplateCode(String aliTemplateCode) {
        this.aliTemplateCode = aliTemplateCode;
    }

    public String getUserNumber() {
        return userNumber;
    }

    public void setUserNumber(String userNumber) {
        this.userNumber = userNumber;
    }

    public Object getInstitutionNumber() {
        return institutionNumber;
    }

    public void setInstitutionNumber(Object institutionNumber) {
        this.institutionNumber = institutionNumber;
    }

    public String getZltoken() {
        return zltoken;
    }

    public void setZltoken(String zltoken) {
        this.zltoken = zltoken;
    }

    public String getHkustappid() {
        return hkustappid;
    }

    public void setHkustappid(String hkustappid) {
        this.hkustappid = hkustappid;
    }
}
