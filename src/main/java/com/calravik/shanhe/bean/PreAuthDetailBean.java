/*
 * Holds the detail of one pre-authorisation order as serializable, mutable data. It has the same
 * order state, amount, time and merchant fields as a PreAuthBean.ListBean row, plus a user name, a
 * refunded amount, a payment serial number and a device type. Accessors read and write fields
 * directly with no validation.
 */
package com.calravik.shanhe.bean;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM computes one from the
 * class shape; adding or changing members can make earlier serialized copies unreadable.
 */
public class PreAuthDetailBean implements Serializable {


    private String userName;
    private String batch;
    /**
     * A primitive int, so an order whose state was never set reads 0.
     */
    private int orderState;//预授权订单状态
    private String transactionAmount;//交易金额
    private String monetary;//金额
    /**
     * Kept apart from transactionAmount and monetary, all as text, so any arithmetic between them
     * must parse them first.
     */
    private String refundAmount;//已退金额
    private String transactionTime;//预授权时间
    private String oneTransactionType;//单笔交易类型（查询用）
    private String merchantName;//商户名称
    private String consumptionTime;//消费时间
    private String refundTime;

    private String paymentOrderNumber;//支付流水号
    /**
     * Free text; no set of allowed values is enforced.
     */
    private String equipmentType;//设备类型

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public String getMonetary() {
        return monetary;
    }

    public void setMonetary(String monetary) {
        this.monetary = monetary;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getTransactionTime() {
        return transactionTime;
    }

    public void setTransactionTime(String transactionTime) {
        this.transactionTime = transactionTime;
    }

    public String getOneTransactionType() {
        return oneTransactionType;
    }

    public void setOneTransactionType(String oneTransactionType) {
        this.oneTransactionType = oneTransactionType;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getConsumptionTime() {
        return consumptionTime;
    }

    public void setConsumptionTime(String consumptionTime) {
        this.consumptionTime = consumptionTime;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public String getPaymentOrderNumber() {
        return paymentOrderNumber;
    }

    public void setPaymentOrderNumber(String paymentOrderNumber) {
        this.paymentOrderNumber = paymentOrderNumber;
    }

    public String getEquipmentType() {
        return equipmentType;
    }

    public void setEquipmentType(String equipmentType) {
        this.equipmentType = equipmentType;
    }


}
