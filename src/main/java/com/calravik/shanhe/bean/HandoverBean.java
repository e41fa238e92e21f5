/*
 * Collects per-shift totals as plain fields: overall amount and count, refunds, and separate
 * amount, count and refund figures for two payment channels. It also holds member consumption,
 * member recharges by three channels, member refunds, and the shop, operator and time range.
 * Amounts are kept as strings and most counts as ints, and nothing here adds, converts or
 * cross-checks them, so any totals must already be computed by whoever fills the object. Being
 * Serializable, the whole object can be written and restored with Java serialization.
 */
package com.calravik.shanhe.bean;

import java.io.Serializable;

/**
 * Java serialization writes every non-transient field, so each value must itself be serializable
 * at write time. The String and int fields always are, but payType is an Object, and a
 * non-serializable value there makes writeObject throw NotSerializableException.
 */
public class HandoverBean implements Serializable {
    private String shopName;
    private String operatorName;
    /**
     * Money values are strings, so their format and number of decimal places are whatever the
     * setter received. Arithmetic needs parsing first, for example new BigDecimal(getAllMoney()),
     * which throws NumberFormatException on non-numeric text and NullPointerException when the
     * value was never set.
     */
    private String allMoney;
    /**
     * Unlike the other counts, allCount is a String, so it can be null or non-numeric, while
     * refundCount and the channel counts default to 0.
     */
    private String allCount;
    private String refundMoney;
    /**
     * Int counts default to 0 when never set, so an unset count and a real zero read the same, and
     * neither can be null.
     */
    private int refundCount;
    private String wxMoney;
    private int wxCount;
    private String wxRefundMoney;
    private int wxRefundCount;
    private String aliMoney;
    private int aliCount;
    private String aliRefundMoney;
    private int aliRefundCount;
    /**
     * Held as Object, so any value type may be stored. Readers must check the type before casting,
     * and the value has to be serializable for this object to be serialized.
     */
    private Object payType;
    /**
     * Start and end of the range are free-form strings; this class enforces no date format and no
     * ordering between them.
     */
    private String startTime;
    private String endTime;
    /**
     * The member fields pair a string amount with an int count for consumption, for each recharge
     * channel and for refunds, with the same null-versus-0 defaults as the fields above.
     */
    private String memConsumMoney;
    private int memConsumCount;
    private String memAliRechargeMoney;
    private int memAliRechargeCount;
    private String memWxRechargeMoney;
    private int memWxRechargeCount;
    private String memCashRechargeMoney;
    private int memCashRechargeCount;
    private String memRefundMoney;
    private int memRefundCount;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getAllMoney() {
        return allMoney;
    }

    public void setAllMoney(String allMoney) {
        this.allMoney = allMoney;
    }

    public String getAllCount() {
        return allCount;
    }

    public void setAllCount(String allCount) {
        this.allCount = allCount;
    }

    public String getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(String refundMoney) {
        this.refundMoney = refundMoney;
    }

    public int getRefundCount() {
        return refundCount;
    }

    public void setRefundCount(int refundCount) {
        this.refundCount = refundCount;
    }

    public String getWxMoney() {
        return wxMoney;
    }

    public void setWxMoney(String wxMoney) {
        this.wxMoney = wxMoney;
    }

    public int getWxCount() {
        return wxCount;
    }

    public void setWxCount(int wxCount) {
        this.wxCount = wxCount;
    }

    public String getWxRefundMoney() {
        return wxRefundMoney;
    }

    public void setWxRefundMoney(String wxRefundMoney) {
        this.wxRefundMoney = wxRefundMoney;
    }

    public int getWxRefundCount() {
        return wxRefundCount;
    }

    public void setWxRefundCount(int wxRefundCount) {
        this.wxRefundCount = wxRefundCount;
    }

    public String getAliMoney() {
        return aliMoney;
    }

    public void setAliMoney(String aliMoney) {
        this.aliMoney = aliMoney;
    }

    public int getAliCount() {
        return aliCount;
    }

    public void setAliCount(int aliCount) {
        this.aliCount = aliCount;
    }

    public String getAliRefundMoney() {
        return aliRefundMoney;
    }

    public void setAliRefundMoney(String aliRefundMoney) {
        this.aliRefundMoney = aliRefundMoney;
    }

    public int getAliRefundCount() {
        return aliRefundCount;
    }

    public void setAliRefundCount(int aliRefundCount) {
        this.aliRefundCount = aliRefundCount;
    }

    public Object getPayType() {
        return payType;
    }

    public void setPayType(Object payType) {
        this.payType = payType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getMemConsumMoney() {
        return memConsumMoney;
    }

    public void setMemConsumMoney(String memConsumMoney) {
        this.memConsumMoney = memConsumMoney;
    }

    public int getMemConsumCount() {
        return memConsumCount;
    }

    public void setMemConsumCount(int memConsumCount) {
        this.memConsumCount = memConsumCount;
    }

    public String getMemAliRechargeMoney() {
        return memAliRechargeMoney;
    }

    public void setMemAliRechargeMoney(String memAliRechargeMoney) {
        this.memAliRechargeMoney = memAliRechargeMoney;
    }

    public int getMemAliRechargeCount() {
        return memAliRechargeCount;
    }

    public void setMemAliRechargeCount(int memAliRechargeCount) {
        this.memAliRechargeCount = memAliRechargeCount;
    }

    public String getMemWxRechargeMoney() {
        return memWxRechargeMoney;
    }

    public void setMemWxRechargeMoney(String memWxRechargeMoney) {
        this.memWxRechargeMoney = memWxRechargeMoney;
    }

    public int getMemWxRechargeCount() {
        return memWxRechargeCount;
    }

    public void setMemWxRechargeCount(int memWxRechargeCount) {
        this.memWxRechargeCount = memWxRechargeCount;
    }

    public String getMemCashRechargeMoney() {
        return memCashRechargeMoney;
    }

    public void setMemCashRechargeMoney(String memCashRechargeMoney) {
        this.memCashRechargeMoney = memCashRechargeMoney;
    }

    public int getMemCashRechargeCount() {
        return memCashRechargeCount;
    }

    public void setMemCashRechargeCount(int memCashRechargeCount) {
        this.memCashRechargeCount = memCashRechargeCount;
    }

    public String getMemRefundMoney() {
        return memRefundMoney;
    }

    public void setMemRefundMoney(String memRefundMoney) {
        this.memRefundMoney = memRefundMoney;
    }

    public int getMemRefundCount() {
        return memRefundCount;
    }

    public void setMemRefundCount(int memRefundCount) {
        this.memRefundCount = memRefundCount;
    }
}
