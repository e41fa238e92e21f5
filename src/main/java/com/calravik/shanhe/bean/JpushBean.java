package com.calravik.shanhe.bean;

import java.io.Serializable;

/**
 * Payload of a push message; tag selects what the receiver does ("member", "pay", "code").
 */
public class JpushBean implements Serializable {
    private String tag;
    private String oneTransactionType;
    private String totalMoney;
    private String orderAmount;
    private String batch;

    public String getTag() {
        return tag;
    }

    public String getOneTransactionType() {
        return oneTransactionType;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getBatch() {
        return batch;
    }
}
