/*
 * Holds a coupon payout listing as plain mutable data: an envelope with a message, a numeric code,
 * a count and a list of ResultBean entries. Each entry carries one distribution activity's coupon
 * settings, money values, stock figures and time strings. Every accessor reads or writes one field
 * directly, with no validation, parsing or defaulting, so whatever the codes and flags mean is
 * settled by the code that fills or reads these objects. Both the envelope and the nested entry
 * implement Serializable, so a full envelope can pass through Java serialization as long as the
 * list implementation is serializable too.
 */
package com.calravik.shanhe.bean;

import java.io.Serializable;
import java.util.List;

public class PayoutCouponBean implements Serializable {
    /**
     * Fixed stream version identifier; changing it makes previously serialized instances of this
     * class fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 2713787402532945778L;

    private String msg;
    /**
     * A primitive int, so an envelope whose code was never set reads 0, and callers cannot tell an
     * unset code from an explicit zero.
     */
    private int code;
    /**
     * Stored independently of result; nothing here keeps it equal to result.size(), so it may
     * differ from the number of entries actually held.
     */
    private int count;
    /**
     * Null until setResult is called, so readers must check for null before iterating.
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

    /**
     * Stores the caller's list reference itself, so later changes to that list, or to the list
     * returned by getResult, change this bean's contents.
     */
    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One coupon distribution entry. Its int properties default to 0, its String properties to
     * null and isAct to false, and that is what callers see for any value the filler never set.
     */
    public static class ResultBean implements Serializable {
        /**
         * Separate version identifier for the nested class; the class must stay Serializable for
         * an envelope holding entries to serialize.
         */
        private static final long serialVersionUID = -8621848680618587992L;

        private String couponDistributionNumber;//发放活动编号
        private String couponDistributionName;//发放活动名称
        private String userNumber;//发放用户编号
        private String cardVoucherName;//卡券名称
        private String availableStore;//可用门店
        private int type;//卡卷类型
        /**
         * couponMoney, useMoney, discount and maximumMoney are held as text, while vIPPrice and
         * discountPrice are int; nothing here converts between them, so any arithmetic needs the
         * caller to parse the strings first.
         */
        private String couponMoney;//优惠券金额
        private String useMoney;//使用金额条件
        private String discount;//折扣值
        /**
         * A String, while goShopUse, share, queueUp and associator are int, so comparisons must
         * use the type that matches each field.
         */
        private String festivalHoliday;//是否限制节假日
        private String festival;//节日
        private int useTimePeriod;//使用时间
        /**
         * startTime and endTime, like every time field in this class, are raw strings; no format
         * is enforced and nothing checks that the start comes before the end.
         */
        private String startTime;//有效开始日期
        private String endTime;//有效结束日期
        private int goShopUse;//是否能到店使用
        private int share;//是否允许分享转让
        private String support;//支持等级
        private String useGoods;//可用商品
        private int vIPPrice;//会员价格
        private int discountPrice;//优惠打包价
        private int queueUp;//是否限制兑换号码牌
        private int integral;//积分限制
        private String insertTime;//插入数据库时间
        private String updateTime;//修改数据库时间

        /**
         * A primitive int, so an entry whose flag was never set reads 0.
         */
        private int deletionFlag;//作废标识
        private int associator;//是否支持会员专享
        private String associatorGroup;//支持会员等级
        private String maximumMoney;//每单最高抵用金额


        private String receiveNumber;//接受数量
        private String remarks;//备注
        private String activityLink;//活动链接
        /**
         * countNumber is an int while stockNumber and sendStockNumber are strings; the three are
         * not kept consistent with one another here.
         */
        private int countNumber;//已领取优惠券数量
        /**
         * weihexiao and yihexiao are plain int values with no accompanying description; both
         * default to 0.
         */
        private int weihexiao;
        private int yihexiao;
        private String stockNumber;//库存数
        private String sendStockNumber;//已发放库存


        /**
         * The distributeType accessors appear before the field they wrap; declaration order makes
         * no difference to Java.
         */
        public String getDistributeType() {
            return distributeType;
        }

        public void setDistributeType(String distributeType) {
            this.distributeType = distributeType;
        }

        private String distributeType;


        /**
         * The field is named isAct but its accessors are isAct() and setAct(), so JavaBean
         * introspection reports a boolean property named act; a tool that binds by field name and
         * one that binds through accessors would use different keys.
         */
        private boolean isAct;


        public boolean isAct() {
            return isAct;
        }

        public void setAct(boolean act) {
            isAct = act;
        }

        public String getCouponDistributionNumber() {
            return couponDistributionNumber;
        }

        public void setCouponDistributionNumber(String couponDistributionNumber) {
            this.couponDistributionNumber = couponDistributionNumber;
        }

        public String getCouponDistributionName() {
            return couponDistributionName;
        }

        public void setCouponDistributionName(String couponDistributionName) {
            this.couponDistributionName = couponDistributionName;
        }

        public String getUserNumber() {
            return userNumber;
        }

        public void setUserNumber(String userNumber) {
            this.userNumber = userNumber;
        }

        public String getCardVoucherName() {
            return cardVoucherName;
        }

        public void setCardVoucherName(String cardVoucherName) {
            this.cardVoucherName = cardVoucherName;
        }

        public String getAvailableStore() {
            return availableStore;
        }

        public void setAvailableStore(String availableStore) {
            this.availableStore = availableStore;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getCouponMoney() {
            return couponMoney;
        }

        public void setCouponMoney(String couponMoney) {
            this.couponMoney = couponMoney;
        }

        public String getUseMoney() {
            return useMoney;
        }

        public void setUseMoney(String useMoney) {
            this.useMoney = useMoney;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getFestivalHoliday() {
            return festivalHoliday;
        }

        public void setFestivalHoliday(String festivalHoliday) {
            this.festivalHoliday = festivalHoliday;
        }

        public String getFestival() {
            return festival;
        }

        public void setFestival(String festival) {
            this.festival = festival;
        }

        public int getUseTimePeriod() {
            return useTimePeriod;
        }

        public void setUseTimePeriod(int useTimePeriod) {
            this.useTimePeriod = useTimePeriod;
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

        public int getGoShopUse() {
            return goShopUse;
        }

        public void setGoShopUse(int goShopUse) {
            this.goShopUse = goShopUse;
        }

        public int getShare() {
            return share;
        }

        public void setShare(int share) {
            this.share = share;
        }

        public String getSupport() {
            return support;
        }

        public void setSupport(String support) {
            this.support = support;
        }

        public String getUseGoods() {
            return useGoods;
        }

        public void setUseGoods(String useGoods) {
            this.useGoods = useGoods;
        }

        /**
         * getVIPPrice and setVIPPrice give the JavaBean property name VIPPrice, because
         * introspection leaves a name unchanged when its first two letters are upper case, whereas
         * the field itself is vIPPrice.
         */
        public int getVIPPrice() {
            return vIPPrice;
        }

        public void setVIPPrice(int vIPPrice) {
            this.vIPPrice = vIPPrice;
        }

        public int getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(int discountPrice) {
            this.discountPrice = discountPrice;
        }

        public int getQueueUp() {
            return queueUp;
        }

        public void setQueueUp(int queueUp) {
            this.queueUp = queueUp;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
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

        public int getAssociator() {
            return associator;
        }

        public void setAssociator(int associator) {
            this.associator = associator;
        }

        public String getAssociatorGroup() {
            return associatorGroup;
        }

        public void setAssociatorGroup(String associatorGroup) {
            this.associatorGroup = associatorGroup;
        }

        public String getMaximumMoney() {
            return maximumMoney;
        }

        public void setMaximumMoney(String maximumMoney) {
            this.maximumMoney = maximumMoney;
        }

        public String getReceiveNumber() {
            return receiveNumber;
        }

        public void setReceiveNumber(String receiveNumber) {
            this.receiveNumber = receiveNumber;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getActivityLink() {
            return activityLink;
        }

        public void setActivityLink(String activityLink) {
            this.activityLink = activityLink;
        }

        public int getCountNumber() {
            return countNumber;
        }

        public void setCountNumber(int countNumber) {
            this.countNumber = countNumber;
        }

        public int getWeihexiao() {
            return weihexiao;
        }

        public void setWeihexiao(int weihexiao) {
            this.weihexiao = weihexiao;
        }

        public int getYihexiao() {
            return yihexiao;
        }

        public void setYihexiao(int yihexiao) {
            this.yihexiao = yihexiao;
        }

        public String getStockNumber() {
            return stockNumber;
        }

        public void setStockNumber(String stockNumber) {
            this.stockNumber = stockNumber;
        }

        public String getSendStockNumber() {
            return sendStockNumber;
        }

        public void setSendStockNumber(String sendStockNumber) {
            this.sendStockNumber = sendStockNumber;
        }

        /**
         * Accessors from here to the end wrap the fields declared at the bottom of the class,
         * after all the methods.
         */
        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public String getOpen() {
            return open;
        }

        public void setOpen(String open) {
            this.open = open;
        }

        public String getUserDefined() {
            return userDefined;
        }

        public void setUserDefined(String userDefined) {
            this.userDefined = userDefined;
        }

        public String getCard() {
            return card;
        }

        public void setCard(String card) {
            this.card = card;
        }

        public String getReceiveMode() {
            return receiveMode;
        }

        public void setReceiveMode(String receiveMode) {
            this.receiveMode = receiveMode;
        }

        /**
         * spendStartTime and spendEndTime form a second start and end pair, separate from
         * startTime and endTime; nothing here links or compares the two pairs.
         */
        public String getSpendStartTime() {
            return spendStartTime;
        }

        public void setSpendStartTime(String spendStartTime) {
            this.spendStartTime = spendStartTime;
        }

        public String getSpendEndTime() {
            return spendEndTime;
        }

        public void setSpendEndTime(String spendEndTime) {
            this.spendEndTime = spendEndTime;
        }

        public String getCell() {
            return cell;
        }

        public void setCell(String cell) {
            this.cell = cell;
        }

        public String getNowSupport() {
            return nowSupport;
        }

        public void setNowSupport(String nowSupport) {
            this.nowSupport = nowSupport;
        }

        /**
         * newStartTime and newEndTime are a third independent pair of time strings, also stored
         * exactly as given.
         */
        public String getNewStartTime() {
            return newStartTime;
        }

        public void setNewStartTime(String newStartTime) {
            this.newStartTime = newStartTime;
        }

        public String getNewEndTime() {
            return newEndTime;
        }

        public void setNewEndTime(String newEndTime) {
            this.newEndTime = newEndTime;
        }

        /**
         * These fields are declared after the methods that use them, which Java allows; they
         * behave like the fields above and default to null.
         */
        private String activityName;//活动名称
        private String open;//开业满
        private String userDefined;//自定义文
        private String card;//领取卡编号
        private String receiveMode;//领取模式
        /**
         * spendStartTime and spendEndTime carry no description; they change only through their
         * setters and are read back unchanged.
         */
        private String spendStartTime;
        private String spendEndTime;
        private String cell;//领取单元
        private String nowSupport;//当前支持
        private String newStartTime;
        private String newEndTime;
    }
}
