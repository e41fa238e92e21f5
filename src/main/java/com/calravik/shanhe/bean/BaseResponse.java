package com.calravik.shanhe.bean;

/**
 * Envelope of every reply of the main servers: code 1000 is success, data is the payload.
 */
public class BaseResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
