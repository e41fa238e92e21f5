/*
 * Holds a list of charge records together with an integer code and a message, with each record
 * kept in the nested ResultBean as plain fields behind getters and setters. Nothing here computes
 * or checks values: each setter stores its argument as given and each getter returns the stored
 * value. The objects therefore only carry data between whatever fills them and whatever reads
 * them. Records share no state with one another or with the outer object beyond the list
 * reference.
 */
package com.calravik.shanhe.bean;

import java.util.List;

public class MemberChargeBean {

    private String msg;
    /**
     * As an int, code reads 0 until setCode runs, so this field cannot tell a holder that was
     * never filled from one that was set to 0.
     */
    private int code;
    /**
     * Stays null until setResult is called, so callers that iterate it must check for null first;
     * an absent list and an empty list are different states here.
     */
    private List<ResultBean> result;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the very list passed to setResult, not a copy, so adding or removing entries through
     * the returned list changes what this object holds.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One charge record. Being a static nested class, it has no link to an enclosing
     * MemberChargeBean and can be created and filled on its own.
     */
    public static class ResultBean {

        private String rechargerecordNumber;
        private String paymentNumber;
        /**
         * Fields typed Object, like this one, accept a value of any type or null. Readers have to
         * test with instanceof before casting, since a wrong cast throws ClassCastException.
         */
        private Object revokeNumber;
        private String insertTime;
        private String updateTime;
        /**
         * The double fields start at 0.0 and rechargeType starts at 0, so an amount that was never
         * set reads the same as a zero amount.
         */
        private double rechargeMoney;
        private int rechargeType;
        private String rechargeMode;
        private String userNumber;
        /**
         * earlystageMoney and endoftermMoney are stored independently, and no code here ties
         * either one to rechargeMoney. Any relation between the three depends entirely on what the
         * setters were given.
         */
        private double earlystageMoney;
        private double endoftermMoney;
        private Object earlystageIntegral;
        private Object endoftermIntegral;
        private String associatorNumber;
        private Object giveMoney;
        private Object giveIntegral;
        private Object givecashcouponBatchNumber;
        private String clerkNumber;
        private String cell;
        private String card;
        private Object clerkName;

        public String getRechargerecordNumber() {
            return rechargerecordNumber;
        }

        public void setRechargerecordNumber(String rechargerecordNumber) {
            this.rechargerecordNumber = rechargerecordNumber;
        }

        public String getPaymentNumber() {
            return paymentNumber;
        }

        public void setPaymentNumber(String paymentNumber) {
            this.paymentNumber = paymentNumber;
        }

        public Object getRevokeNumber() {
            return revokeNumber;
        }

        public void setRevokeNumber(Object revokeNumber) {
            this.revokeNumber = revokeNumber;
        }

        public String getInsertTime() {
            return insertTime;
        }

        public void setInsertTime(String insertTime) {
            this.insertTime = insertTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public double getRechargeMoney() {
            return rechargeMoney;
        }

        public void setRechargeMoney(double rechargeMoney) {
            this.rechargeMoney = rechargeMoney;
        }

        public int getRechargeType() {
            return rechargeType;
        }

        public void setRechargeType(int rechargeType) {
            this.rechargeType = rechargeType;
        }

        public String getRechargeMode() {
            return rechargeMode;
        }

        public void setRechargeMode(String rechargeMode) {
            this.rechargeMode = rechargeMode;
        }

        public String getUserNumber() {
            return userNumber;
        }

        public void setUserNumber(String userNumber) {
            this.userNumber = userNumber;
        }

        public double getEarlystageMoney() {
            return earlystageMoney;
        }

        public void setEarlystageMoney(double earlystageMoney) {
            this.earlystageMoney = earlystageMoney;
        }

        public double getEndoftermMoney() {
            return endoftermMoney;
        }

        public void setEndoftermMoney(double endoftermMoney) {
            this.endoftermMoney = endoftermMoney;
        }

        public Object getEarlystageIntegral() {
            return earlystageIntegral;
        }

        public void setEarlystageIntegral(Object earlystageIntegral) {
            this.earlystageIntegral = earlystageIntegral;
        }

        public Object getEndoftermIntegral() {
            return endoftermIntegral;
        }

        public void setEndoftermIntegral(Object endoftermIntegral) {
            this.endoftermIntegral = endoftermIntegral;
        }

        public String getAssociatorNumber() {
            return associatorNumber;
        }

        public void setAssociatorNumber(String associatorNumber) {
            this.associatorNumber = associatorNumber;
        }

        public Object getGiveMoney() {
            return giveMoney;
        }

        public void setGiveMoney(Object giveMoney) {
            this.giveMoney = giveMoney;
        }

        public Object getGiveIntegral() {
            return giveIntegral;
        }

        public void setGiveIntegral(Object giveIntegral) {
            this.giveIntegral = giveIntegral;
        }

        public Object getGivecashcouponBatchNumber() {
            return givecashcouponBatchNumber;
        }

        public void setGivecashcouponBatchNumber(Object givecashcouponBatchNumber) {
            this.givecashcouponBatchNumber = givecashcouponBatchNumber;
        }

        public String getClerkNumber() {
            return clerkNumber;
        }

        public void setClerkNumber(String clerkNumber) {
            this.clerkNumber = clerkNumber;
        }

        public String getCell() {
            return cell;
        }

        public void setCell(String cell) {
            this.cell = cell;
        }

        public String getCard() {
            return card;
        }

        public void setCard(String card) {
            this.card = card;
        }

        public Object getClerkName() {
            return clerkName;
        }

        public void setClerkName(Object clerkName) {
            this.clerkName = clerkName;
        }
    }
}
