/*
 * Carries one member's details: an int code, a message and a single nested ResultBean holding that
 * member's fields. Because result is one object rather than a list, a missing member shows up as a
 * null result, not an empty list. All members are plain fields behind getters and setters that
 * store and return values unchanged, with nothing checked, converted or computed. Several totals
 * and balances are kept as text and several fields as Object, which leaves any parsing or type
 * checks to the code that reads them.
 */
package com.calravik.shanhe.bean;

/**
 * @Description:会员详情
 */
public class MemberDetailBean {

    private String msg;
    /**
     * Null until setResult runs, so check it before calling getters on it or a
     * NullPointerException follows.
     */
    private ResultBean result;
    /**
     * Starts at 0, so an unfilled holder and one given code 0 look the same here.
     */
    private int code;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * The member record. It is static, so it can be built and filled without an outer
     * MemberDetailBean.
     */
    public static class ResultBean {

        /**
         * Object-typed fields such as this one accept any value, including null. They need an
         * instanceof test before a cast to avoid ClassCastException.
         */
        private Object weixinopenId;
        private Object zhifubaoId;
        private String insertTime;
        private String updateTime;
        /**
         * deletionFlag, userType, integral and sex are ints that read 0 until set, so a 0 cannot
         * be told apart from a missing value.
         */
        private int deletionFlag;
        private String userNumber;
        private String card;
        private Object nickName;
        private Object avatar_url;
        private Object access_token;
        private Object wechat_union_id;
        private Object mailbox;
        private Object address;
        private int userType;
        private int integral;
        private String cardName;
        /**
         * birthday is plain text with no format enforced here, so turning it into a date is left
         * to the code that reads it.
         */
        private String birthday;
        private String name;
        private int sex;
        private String cell;
        private String cardNumber;
        private String associatorNumber;
        /**
         * sumBalance through avgShopMoney are Strings, so any arithmetic on them needs parsing
         * first. For example, Double.parseDouble("12.50") gives 12.5, while null throws
         * NullPointerException and text such as "abc" throws NumberFormatException, which the
         * caller has to handle.
         */
        private String sumBalance;
        private String meetingAge;
        private String lastShopTime;
        private String totalShopCount;
        private String totalShopMoney;
        private String avgShopMoney;
        /**
         * accountBalance is also text and is held apart from sumBalance; nothing here keeps the
         * two in step.
         */
        private String accountBalance;
        private Object smallRoutine;
        private Object customNumber;
        private Object customData;
        private Object occupation;
        private Object groupNumber;
        /**
         * id is Object and separate from userNumber, associatorNumber and cardNumber. This class
         * treats none of them as a key and links none of them to the others.
         */
        private Object id;

        public String getAssociatorNumber() {
            return associatorNumber;
        }

        public void setAssociatorNumber(String associatorNumber) {
            this.associatorNumber = associatorNumber;
        }

        public String getCell() {
            return cell;
        }

        public void setCell(String cell) {
            this.cell = cell;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public Object getWeixinopenId() {
            return weixinopenId;
        }

        public void setWeixinopenId(Object weixinopenId) {
            this.weixinopenId = weixinopenId;
        }

        public Object getSmallRoutine() {
            return smallRoutine;
        }

        public void setSmallRoutine(Object smallRoutine) {
            this.smallRoutine = smallRoutine;
        }

        public Object getZhifubaoId() {
            return zhifubaoId;
        }

        public void setZhifubaoId(Object zhifubaoId) {
            this.zhifubaoId = zhifubaoId;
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

        public String getUserNumber() {
            return userNumber;
        }

        public void setUserNumber(String userNumber) {
            this.userNumber = userNumber;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public Object getCustomNumber() {
            return customNumber;
        }

        public void setCustomNumber(Object customNumber) {
            this.customNumber = customNumber;
        }

        public Object getCustomData() {
            return customData;
        }

        public void setCustomData(Object customData) {
            this.customData = customData;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public void setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        public String getCard() {
            return card;
        }

        public void setCard(String card) {
            this.card = card;
        }

        public Object getGroupNumber() {
            return groupNumber;
        }

        public void setGroupNumber(Object groupNumber) {
            this.groupNumber = groupNumber;
        }

        public Object getNickName() {
            return nickName;
        }

        public void setNickName(Object nickName) {
            this.nickName = nickName;
        }

        public Object getAvatar_url() {
            return avatar_url;
        }

        public void setAvatar_url(Object avatar_url) {
            this.avatar_url = avatar_url;
        }

        public Object getAccess_token() {
            return access_token;
        }

        public void setAccess_token(Object access_token) {
            this.access_token = access_token;
        }

        public Object getWechat_union_id() {
            return wechat_union_id;
        }

        public void setWechat_union_id(Object wechat_union_id) {
            this.wechat_union_id = wechat_union_id;
        }

        public Object getMailbox() {
            return mailbox;
        }

        public void setMailbox(Object mailbox) {
            this.mailbox = mailbox;
        }

        public Object getAddress() {
            return address;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public String getAccountBalance() {
            return accountBalance;
        }

        public void setAccountBalance(String accountBalance) {
            this.accountBalance = accountBalance;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public String getSumBalance() {
            return sumBalance;
        }

        public void setSumBalance(String sumBalance) {
            this.sumBalance = sumBalance;
        }

        public String getMeetingAge() {
            return meetingAge;
        }

        public void setMeetingAge(String meetingAge) {
            this.meetingAge = meetingAge;
        }

        public String getLastShopTime() {
            return lastShopTime;
        }

        public void setLastShopTime(String lastShopTime) {
            this.lastShopTime = lastShopTime;
        }

        public String getTotalShopCount() {
            return totalShopCount;
        }

        public void setTotalShopCount(String totalShopCount) {
            this.totalShopCount = totalShopCount;
        }

        public String getTotalShopMoney() {
            return totalShopMoney;
        }

        public void setTotalShopMoney(String totalShopMoney) {
            this.totalShopMoney = totalShopMoney;
        }

        public String getAvgShopMoney() {
            return avgShopMoney;
        }

        public void setAvgShopMoney(String avgShopMoney) {
            this.avgShopMoney = avgShopMoney;
        }

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public Object getOccupation() {
            return occupation;
        }

        public void setOccupation(Object occupation) {
            this.occupation = occupation;
        }
    }
}
