/*
 * Holds one bind record as plain fields with getters and setters, converting and checking nothing.
 * Unlike VipPaymentBean it does not implement Serializable.
 */
package com.calravik.shanhe.bean;

public class WXBindBean {

    private String bindType;
    /**
     * merchantNumber, shopNumber, code and institutionNumber are typed Object, so their getters
     * return Object, and a caller must check or cast the runtime type before use; a wrong cast
     * throws ClassCastException.
     */
    private Object merchantNumber;
    private Object shopNumber;
    private String clerkNumber;
    private Object code;
    private Object institutionNumber;
    private String nickName;
    private String openId;
    /**
     * Not parsed here, so its format is whatever the setter was given.
     */
    private String bindTime;

    public String getBindType() {
        return bindType;
    }

    public void setBindType(String bindType) {
        this.bindType = bindType;
    }

    public Object getMerchantNumber() {
        return merchantNumber;
    }

    public void setMerchantNumber(Object merchantNumber) {
        this.merchantNumber = merchantNumber;
    }

    public Object getShopNumber() {
        return shopNumber;
    }

    public void setShopNumber(Object shopNumber) {
        this.shopNumber = shopNumber;
    }

    public String getClerkNumber() {
        return clerkNumber;
    }

    public void setClerkNumber(String clerkNumber) {
        this.clerkNumber = clerkNumber;
    }

    public Object getCode() {
        return code;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    public Object getInstitutionNumber() {
        return institutionNumber;
    }

    public void setInstitutionNumber(Object institutionNumber) {
        this.institutionNumber = institutionNumber;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getBindTime() {
        return bindTime;
    }

    public void setBindTime(String bindTime) {
        this.bindTime = bindTime;
    }
}
