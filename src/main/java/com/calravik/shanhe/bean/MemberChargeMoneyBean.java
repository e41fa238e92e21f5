package com.calravik.shanhe.bean;

/**
 * Reply of a member recharge; code 0 is success.
 */
public class MemberChargeMoneyBean {
    private int code;
    private String msg;
    private String rechargerecordNumber;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getRechargerecordNumber() {
        return rechargerecordNumber;
    }
}
