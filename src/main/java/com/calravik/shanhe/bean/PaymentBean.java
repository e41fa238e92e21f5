/*
 * Result of a payment, passed whole between components as Serializable. orderState has no setter
 * and stays 0 unless reflection fills it. Every other field has a setter, so one instance can also
 * be assembled locally field by field.
 */
package com.calravik.shanhe.bean;

import java.io.Serializable;

/**
 * Result of a payment: orderState 1 is paid, payType "ALIPAY", "WECHAT" or "UNIONPAY".
 */
public class PaymentBean implements Serializable {
    /**
     * Only 1 counts as paid. The default 0 of an unfilled int must be read as not paid.
     */
    private int orderState;
    private String batch;
    /**
     * Matched as text against "ALIPAY", "WECHAT" or "UNIONPAY"; any other value, or null, is none
     * of these.
     */
    private String payType;
    private String money;
    private String tradingTime;
    private String userName;
    private String storeName;

    public int getOrderState() {
        return orderState;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTradingTime() {
        return tradingTime;
    }

    public void setTradingTime(String tradingTime) {
        this.tradingTime = tradingTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
