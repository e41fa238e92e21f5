package com.calravik.shanhe.bean;

/**
 * Reply of adding a coupon activity (member CRM); code 0 is success.
 */
public class AddCouponBean {
    private int code;
    private String msg;
    private String couponNumber;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getCouponNumber() {
        return couponNumber;
    }
}
