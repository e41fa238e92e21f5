/*
 * One order's detail, either read from a reply or assembled locally for printing through the
 * setters. orderStatus is the number that decides the refund case, while orderState is printed
 * text, so the two can disagree when only one is set. All money fields are text, so sums and
 * comparisons need parsing first. profitShare is a nullable Integer here, unlike the int in
 * TurnoverBean.BillListBean.
 */
package com.calravik.shanhe.bean;

import java.util.List;

/**
 * Order detail; also filled locally for printing.
 * orderStatus 1 paid, 4 fully refunded, else partly refunded; orderState is the printed state text.
 */
public class TurnDetailBean {
    private String orderNumber;
    /**
     * There is no setter, so a locally built copy keeps the default 0. By the rule above, 0 falls
     * into the partly refunded case, so test for 1 and 4 before treating a value as a partial
     * refund.
     */
    private int orderStatus;
    /**
     * Free text for printing only; setting it does not change orderStatus, and nothing keeps the
     * two in step.
     */
    private String orderState;
    /**
     * An int here, while QueryOrderBean keeps the same name as text.
     */
    private int oneTransactionType;
    private String twoTransactionType;
    private String orderType;
    private String orderPayType;
    private String paymentChannel;
    private String merchantNumber;
    private String merchantName;
    private String storeName;
    private String userName;
    private String memberName;
    private String transactionTime;
    /**
     * totalMoney, orderAmount and receiptMoney are separate text amounts with no check that they
     * agree. Parse each one before doing arithmetic, since null or empty text will not parse.
     */
    private String totalMoney;
    private String orderAmount;
    private String receiptMoney;
    /**
     * discountAmount, rebateAmount and refundAmount have no setters, so a copy built locally for
     * printing leaves them null unless reflection filled them.
     */
    private String discountAmount;
    private String rebateAmount;
    private String refundAmount;
    /**
     * Has a setter, unlike refundAmount, so the remaining balance can be written in after
     * computing it locally.
     */
    private String refundBalance;
    /**
     * Boxed, so a reply without the value leaves null. Unboxing null into an int throws
     * NullPointerException, so null-check before comparing.
     */
    private Integer profitShare;
    private String paymentOrder;
    private String referenceNumber;
    /**
     * The refund clerks, held as given. It can be null when absent, and with no setter a locally
     * built instance has no way to set it.
     */
    private List<String> refundClerk;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public int getOneTransactionType() {
        return oneTransactionType;
    }

    public String getTwoTransactionType() {
        return twoTransactionType;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderPayType() {
        return orderPayType;
    }

    public void setOrderPayType(String orderPayType) {
        this.orderPayType = orderPayType;
    }

    public String getPaymentChannel() {
        return paymentChannel;
    }

    public String getMerchantNumber() {
        return merchantNumber;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getTransactionTime() {
        return transactionTime;
    }

    public void setTransactionTime(String transactionTime) {
        this.transactionTime = transactionTime;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getReceiptMoney() {
        return receiptMoney;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getRebateAmount() {
        return rebateAmount;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public String getRefundBalance() {
        return refundBalance;
    }

    public void setRefundBalance(String refundBalance) {
        this.refundBalance = refundBalance;
    }

    public Integer getProfitShare() {
        return profitShare;
    }

    public String getPaymentOrder() {
        return paymentOrder;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public List<String> getRefundClerk() {
        return refundClerk;
    }
}
