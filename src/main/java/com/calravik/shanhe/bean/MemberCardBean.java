/*
 * Holds a message, a count, a code and a list of card records, where each record carries a card's
 * names, logo, validity times, flags and many settings. Both the outer class and the nested record
 * implement Serializable, so the whole structure can go through Java serialization as long as
 * every value it holds is serializable at that time. Getters return exactly what setters stored,
 * and nothing is derived, validated or given defaults beyond Java's own field defaults.
 */
package com.calravik.shanhe.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Declared with the full name java.io.Serializable, while the nested class uses the imported
 * Serializable; both refer to the same interface.
 */
public class MemberCardBean implements java.io.Serializable {
    private String msg;
    /**
     * count and code are ints that default to 0, while msg and result default to null. count is
     * stored separately, and this class does not keep it in step with result.size().
     */
    private int count;
    private int code;
    /**
     * Declared as the List interface, so serializing this object succeeds only when the runtime
     * list and every ResultBean in it are serializable. The setter stores the caller's list
     * itself, not a copy.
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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * A static nested record for one card, so it holds no reference to an outer MemberCardBean and
     * can be created and serialized on its own.
     */
    public static class ResultBean implements Serializable {
        private String insertTime;
        /**
         * Many fields here are typed Object, so they accept any value and come back with whatever
         * runtime type was set. Code reading them must check with instanceof before casting, and
         * each value must be serializable if the record is serialized.
         */
        private Object giveMoneyR;
        private String updateTime;
        /**
         * Int flags such as deletionFlag and invalid default to 0 when never set, so an unset flag
         * cannot be told apart from a stored 0.
         */
        private int deletionFlag;
        private Object password;
        private int invalid;
        private String logo;
        private int timePreferences;
        /**
         * offsetProportions is a string, so any numeric content must be parsed by the reader;
         * nothing here checks its format.
         */
        private String offsetProportions;
        /**
         * startTime and endTime are free-form strings; this class does not parse them or check
         * that the start comes before the end.
         */
        private String startTime;
        private Object disCount;
        private Object preferentialSetting;
        private Object returnIntegralRatio;
        private String cardName;
        private Object consumptionNumber;
        private int consumptionPreferences;
        private int integralZero;
        private Object effective;
        private String card;
        /**
         * giveMoeny is a double, so decimal values such as 0.1 are held only approximately in
         * binary, and sums or comparisons on it can drift by small amounts.
         */
        private double giveMoeny;
        private Object timeName;
        private Object timeNumber;
        private int cardType;
        private String userNumber;
        /**
         * defaultt, like the other int settings in this record, reads 0 until set, and its getter
         * and setter keep the same spelling.
         */
        private int defaultt;
        private Object dateCount;
        private String giveCoupon;
        private String instructions;
        private String endTime;
        private Object giveIntegralR;
        private Object fullSubtraction;
        private int gradeSwitch;
        /**
         * This count is an Object, unlike the outer int count, so the two are unrelated fields
         * that only share a name.
         */
        private Object count;
        private int giveIntegral;
        private int isFoot;
        /**
         * integralZerotime is a string like the other time fields and is stored without parsing.
         */
        private String integralZerotime;
        private Object timescountName;
        private Object timescountNumber;
        private Object rechargeNumber;
        private int rechargePreferences;
        private int timescountPreferences;

        /**
         * Accessors appear in a different order from the field declarations, which has no effect,
         * since each pair only reads or writes its own field.
         */
        public String getUserNumber() {
            return userNumber;
        }

        public void setUserNumber(String userNumber) {
            this.userNumber = userNumber;
        }

        public String getCard() {
            return card;
        }

        public void setCard(String card) {
            this.card = card;
        }

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public int getGradeSwitch() {
            return gradeSwitch;
        }

        public void setGradeSwitch(int gradeSwitch) {
            this.gradeSwitch = gradeSwitch;
        }

        public String getInstructions() {
            return instructions;
        }

        public void setInstructions(String instructions) {
            this.instructions = instructions;
        }

        /**
         * Returns the primitive double, or 0.0 when it was never set.
         */
        public double getGiveMoeny() {
            return giveMoeny;
        }

        public void setGiveMoeny(double giveMoeny) {
            this.giveMoeny = giveMoeny;
        }

        public int getGiveIntegral() {
            return giveIntegral;
        }

        public void setGiveIntegral(int giveIntegral) {
            this.giveIntegral = giveIntegral;
        }

        public String getGiveCoupon() {
            return giveCoupon;
        }

        public void setGiveCoupon(String giveCoupon) {
            this.giveCoupon = giveCoupon;
        }

        public String getOffsetProportions() {
            return offsetProportions;
        }

        public void setOffsetProportions(String offsetProportions) {
            this.offsetProportions = offsetProportions;
        }

        public int getConsumptionPreferences() {
            return consumptionPreferences;
        }

        public void setConsumptionPreferences(int consumptionPreferences) {
            this.consumptionPreferences = consumptionPreferences;
        }

        public int getRechargePreferences() {
            return rechargePreferences;
        }

        public void setRechargePreferences(int rechargePreferences) {
            this.rechargePreferences = rechargePreferences;
        }

        public int getTimescountPreferences() {
            return timescountPreferences;
        }

        public void setTimescountPreferences(int timescountPreferences) {
            this.timescountPreferences = timescountPreferences;
        }

        public int getTimePreferences() {
            return timePreferences;
        }

        public void setTimePreferences(int timePreferences) {
            this.timePreferences = timePreferences;
        }

        public int getIntegralZero() {
            return integralZero;
        }

        public void setIntegralZero(int integralZero) {
            this.integralZero = integralZero;
        }

        public Object getRechargeNumber() {
            return rechargeNumber;
        }

        public void setRechargeNumber(Object rechargeNumber) {
            this.rechargeNumber = rechargeNumber;
        }

        public Object getGiveIntegralR() {
            return giveIntegralR;
        }

        public void setGiveIntegralR(Object giveIntegralR) {
            this.giveIntegralR = giveIntegralR;
        }

        public Object getGiveMoneyR() {
            return giveMoneyR;
        }

        public void setGiveMoneyR(Object giveMoneyR) {
            this.giveMoneyR = giveMoneyR;
        }

        public Object getTimescountNumber() {
            return timescountNumber;
        }

        public void setTimescountNumber(Object timescountNumber) {
            this.timescountNumber = timescountNumber;
        }

        public Object getTimescountName() {
            return timescountName;
        }

        public void setTimescountName(Object timescountName) {
            this.timescountName = timescountName;
        }

        /**
         * Returns this record's own Object count, not the outer int count, so callers must cast by
         * its runtime type.
         */
        public Object getCount() {
            return count;
        }

        public void setCount(Object count) {
            this.count = count;
        }

        public Object getTimeNumber() {
            return timeNumber;
        }

        public void setTimeNumber(Object timeNumber) {
            this.timeNumber = timeNumber;
        }

        public Object getTimeName() {
            return timeName;
        }

        public void setTimeName(Object timeName) {
            this.timeName = timeName;
        }

        public Object getEffective() {
            return effective;
        }

        public void setEffective(Object effective) {
            this.effective = effective;
        }

        public Object getDateCount() {
            return dateCount;
        }

        public void setDateCount(Object dateCount) {
            this.dateCount = dateCount;
        }

        public Object getConsumptionNumber() {
            return consumptionNumber;
        }

        public void setConsumptionNumber(Object consumptionNumber) {
            this.consumptionNumber = consumptionNumber;
        }

        public Object getReturnIntegralRatio() {
            return returnIntegralRatio;
        }

        public void setReturnIntegralRatio(Object returnIntegralRatio) {
            this.returnIntegralRatio = returnIntegralRatio;
        }

        public Object getPreferentialSetting() {
            return preferentialSetting;
        }

        public void setPreferentialSetting(Object preferentialSetting) {
            this.preferentialSetting = preferentialSetting;
        }

        public Object getFullSubtraction() {
            return fullSubtraction;
        }

        public void setFullSubtraction(Object fullSubtraction) {
            this.fullSubtraction = fullSubtraction;
        }

        public Object getDisCount() {
            return disCount;
        }

        public void setDisCount(Object disCount) {
            this.disCount = disCount;
        }

        public String getIntegralZerotime() {
            return integralZerotime;
        }

        public void setIntegralZerotime(String integralZerotime) {
            this.integralZerotime = integralZerotime;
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

        public int getDeletionFlag() {
            return deletionFlag;
        }

        public void setDeletionFlag(int deletionFlag) {
            this.deletionFlag = deletionFlag;
        }

        /**
         * password is an Object kept as given. Like every field here, it is written whenever the
         * record is serialized, since it is not marked transient.
         */
        public Object getPassword() {
            return password;
        }

        public void setPassword(Object password) {
            this.password = password;
        }

        public int getInvalid() {
            return invalid;
        }

        public void setInvalid(int invalid) {
            this.invalid = invalid;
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

        public int getCardType() {
            return cardType;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }

        public int getIsFoot() {
            return isFoot;
        }

        public void setIsFoot(int isFoot) {
            this.isFoot = isFoot;
        }

        public int getDefaultt() {
            return defaultt;
        }

        public void setDefaultt(int defaultt) {
            this.defaultt = defaultt;
        }
    }
}
