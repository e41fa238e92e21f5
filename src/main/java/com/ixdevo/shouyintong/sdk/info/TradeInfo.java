/*
 * Serializable holder for one trade's data: the amount in fen, merchant identifiers, time fields,
 * card and reference details, and the print outcome. Values go in through setters. Only amount,
 * merchantName, createTimeStamp, answerCode, orderId and printSuccess have getters, and toString
 * gives a one-line summary of most fields.
 */
package com.ixdevo.shouyintong.sdk.info;

import java.io.Serializable;

/**
 * One trade as reported by the cashier app. Field names are the keys of its trade list JSON.
 */
public class TradeInfo implements Serializable {
    /**
     * In fen.
     */
    private int amount;
    private String merchantId;
    private String merchantName;
    private long createTimeStamp;
    /**
     * date and time are stored as the strings given, with no parsing, separately from
     * createTimeStamp.
     */
    private String date;
    private String time;
    private String flowId;
    /**
     * payType and transactionType are plain ints copied in by their setters, and no range is
     * checked.
     */
    private int payType;
    private String batchNo;
    private String bankName;
    private String referenceNo;
    private String cardNo;
    private String authorizedResponseCode;
    /**
     * answerCode can be read through getAnswerCode, while authorizedResponseCode has only a
     * setter.
     */
    private String answerCode;
    private String orderId;
    /**
     * Stored beside merchantId; neither value is derived from the other.
     */
    private String ixdevoMerchantId;
    private int transactionType;
    /**
     * This is a primitive, so it reads false until setPrintSuccess(true) is called.
     */
    private boolean printSuccess;

    /**
     * Returns fen, so 1234 means 12.34 yuan; as an int it cannot exceed 2147483647 fen.
     */
    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public long getCreateTimeStamp() {
        return createTimeStamp;
    }

    public void setCreateTimeStamp(long createTimeStamp) {
        this.createTimeStamp = createTimeStamp;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setAuthorizedResponseCode(String authorizedResponseCode) {
        this.authorizedResponseCode = authorizedResponseCode;
    }

    public String getAnswerCode() {
        return answerCode;
    }

    public void setAnswerCode(String answerCode) {
        this.answerCode = answerCode;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setIxdevoMerchantId(String ixdevoMerchantId) {
        this.ixdevoMerchantId = ixdevoMerchantId;
    }

    public void setTransactionType(int transactionType) {
        this.transactionType = transactionType;
    }

    public boolean isPrintSuccess() {
        return printSuccess;
    }

    public void setPrintSuccess(boolean printSuccess) {
        this.printSuccess = printSuccess;
    }

    @Override
    public String toString() {
        // Joins 14 of the 18 fields and leaves out bankName, cardNo, authorizedResponseCode and
        // ixdevoMerchantId; a null string field prints as null.
        return "TradeInfo{amount=" + amount + ", merchantId=" + merchantId + ", merchantName=" + merchantName
                + ", createTimeStamp=" + createTimeStamp + ", date=" + date + ", time=" + time
                + ", flowId=" + flowId + ", payType=" + payType + ", batchNo=" + batchNo
                + ", referenceNo=" + referenceNo + ", answerCode=" + answerCode + ", orderId=" + orderId
                + ", transactionType=" + transactionType + ", printSuccess=" + printSuccess + "}";
    }
}
