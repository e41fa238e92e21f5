package com.calravik.shanhe.bean;

/**
 * An unused verification code of a group-buy order.
 */
public class VerifyinfoBean {
    private String id;
    private String verifyCode;

    public String getId() {
        return id;
    }

    public String getVerifyCode() {
        return verifyCode;
    }
}
