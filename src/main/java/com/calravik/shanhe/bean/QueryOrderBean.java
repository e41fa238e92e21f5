/*
 * Read-only snapshot of a polled payment. The amounts are fen as text, so "1050" becomes 10.50
 * yuan after parsing and dividing by 100.
 */
package com.calravik.shanhe.bean;

/**
 * State of a payment being polled: orderState 1 is paid; amounts in fen.
 */
public class QueryOrderBean {
    /**
     * An unfilled reply leaves 0 here, which does not count as the paid state 1.
     */
    private int orderState;
    private String batch;
    private String oneTransactionType;
    private String orderAmount;
    private String transactionAmount;
    private String orderTime;

    public int getOrderState() {
        return orderState;
    }

    public String getBatch() {
        return batch;
    }

    public String getOneTransactionType() {
        return oneTransactionType;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public String getOrderTime() {
        return orderTime;
    }
}
