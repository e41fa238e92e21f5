package com.calravik.shanhe.bean;

/**
 * Plain reply of the member CRM: code 0 is success.
 */
public class MemberBaseBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
