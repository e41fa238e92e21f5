/*
 * Has the same outer shape as the charge holder, an int code, a message and a list of nested
 * ResultBean records, but each record here carries consumption fields. Every setter stores its
 * argument unchanged and every getter returns the stored field. There is no validation, conversion
 * or derived value anywhere, so the class only carries data from the code that fills it to the
 * code that reads it.
 */
package com.calravik.shanhe.bean;

import java.util.List;

public class MemberConsumeBean {

    private String msg;
    /**
     * Defaults to 0 before setCode is called, so a 0 alone does not show that a value was ever
     * set.
     */
    private int code;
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
     * Hands back the stored list reference itself, which is null when setResult was never called.
     * Callers must guard against null and should expect edits made through the returned list to
     * show up here.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * A single consumption record. It is static, so it exists without an outer MemberConsumeBean
     * instance.
     */
    public static class ResultBean {

        private String paymentNumber;
        private String userNumber;
        private String associatorNumber;
        private String orderNumber;
        /**
         * paymentMoney, disCountMoney, earlyStageMoney and endOfTermMoney are independent doubles
         * that start at 0.0. Nothing in this class derives one from another, so keeping them
         * consistent is up to whoever calls the setters.
         */
        private double paymentMoney;
        private double disCountMoney;
        private double earlyStageMoney;
        private double endOfTermMoney;
        private Object earlyStageIntegral;
        private Object endOfTermIntegral;
        private int consumptionType;
        /**
         * payType, updateTime and the deductible and integral fields are typed Object. They may
         * hold any type or null and need an instanceof check before a cast.
         */
        private Object payType;
        private String insertTime;
        /**
         * updateTime is Object while insertTime is String, so the two cannot be compared or
         * formatted the same way without first checking what updateTime actually holds.
         */
        private Object updateTime;
        private Object deductibleMoney;
        private Object deductibleIntegral;
        private String cell;
        private String card;
        private String clerkName;

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getPaymentNumber() {
            return paymentNumber;
        }

        public void setPaymentNumber(String paymentNumber) {
            this.paymentNumber = paymentNumber;
        }

        public String getInsertTime() {
            return insertTime;
        }

        public void setInsertTime(String insertTime) {
            this.insertTime = insertTime;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public double getPaymentMoney() {
            return paymentMoney;
        }

        public void setPaymentMoney(double paymentMoney) {
            this.paymentMoney = paymentMoney;
        }

        public int getConsumptionType() {
            return consumptionType;
        }

        public void setConsumptionType(int consumptionType) {
            this.consumptionType = consumptionType;
        }

        public String getUserNumber() {
            return userNumber;
        }

        public void setUserNumber(String userNumber) {
            this.userNumber = userNumber;
        }

        public String getAssociatorNumber() {
            return associatorNumber;
        }

        public void setAssociatorNumber(String associatorNumber) {
            this.associatorNumber = associatorNumber;
        }

        public double getEarlyStageMoney() {
            return earlyStageMoney;
        }

        public void setEarlyStageMoney(double earlyStageMoney) {
            this.earlyStageMoney = earlyStageMoney;
        }

        public double getEndOfTermMoney() {
            return endOfTermMoney;
        }

        public void setEndOfTermMoney(double endOfTermMoney) {
            this.endOfTermMoney = endOfTermMoney;
        }

        public Object getEarlyStageIntegral() {
            return earlyStageIntegral;
        }

        public void setEarlyStageIntegral(Object earlyStageIntegral) {
            this.earlyStageIntegral = earlyStageIntegral;
        }

        public Object getEndOfTermIntegral() {
            return endOfTermIntegral;
        }

        public void setEndOfTermIntegral(Object endOfTermIntegral) {
            this.endOfTermIntegral = endOfTermIntegral;
        }

        public Object getDeductibleMoney() {
            return deductibleMoney;
        }

        public void setDeductibleMoney(Object deductibleMoney) {
            this.deductibleMoney = deductibleMoney;
        }

        public Object getDeductibleIntegral() {
            return deductibleIntegral;
        }

        public void setDeductibleIntegral(Object deductibleIntegral) {
            this.deductibleIntegral = deductibleIntegral;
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

        public double getDisCountMoney() {
            return disCountMoney;
        }

        public void setDisCountMoney(double disCountMoney) {
            this.disCountMoney = disCountMoney;
        }

        public String getClerkName() {
            return clerkName;
        }

        public void setClerkName(String clerkName) {
            this.clerkName = clerkName;
        }

        public Object getPayType() {
            return payType;
        }

        public void setPayType(Object payType) {
            this.payType = payType;
        }
    }
}
