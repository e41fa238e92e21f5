/*
 * Holds one revenue summary as plain private fields, each with a getter and setter pair, plus a
 * static nested type for single points of a trend. Money values are kept as strings and counts as
 * ints. The class parses, adds and checks nothing, so any link between a total and its pos,
 * wechat, ali and union parts holds only if whoever fills the object keeps it. An unset string
 * reads back as null and an unset count as 0, so a reader cannot tell a missing count from a real
 * zero.
 */
package com.calravik.shanhe.bean;

/**
 * Only the implicit no-argument constructor exists, so an instance starts with every field at its
 * default and is filled one field at a time through the setters.
 */
public class RevenueRecordBean {

    /**
     * Kept as a String, so its decimal places and separators are exactly what the source supplied,
     * and any arithmetic needs a parse by the caller, which fails on null or non-numeric text.
     */
    private String orderAmount;
    /**
     * An int, so it can never be null and reads 0 until set.
     */
    private int orderQuantity;
    /**
     * Discount, refund and profit-share totals repeat the order pattern: an amount string followed
     * by an int count.
     */
    private String discountAmount;
    private int discountQuantity;
    private String refundAmount;
    private int refundQuantity;
    private String profitShareAmount;
    private int profitShareQuantity;
    /**
     * Stored as given; nothing here divides orderAmount by orderQuantity, so the three values can
     * disagree, and a zero orderQuantity never reaches a division in this class.
     */
    private String orderAvgAmount;
    /**
     * Fee and settlement are independent strings; settlement is not derived here from the order
     * amount minus the fee.
     */
    private String orderFeeAmount;
    private String settlementAmount;
    /**
     * Scale strings for the four channels, always in the order pos, wechat, ali, union; the same
     * order repeats in every later channel group. Nothing checks that the four add up to any
     * total.
     */
    private String posAmountScale;
    private String wechatAmountScale;
    private String aliAmountScale;
    private String unionAmountScale;
    /**
     * Order counts per channel; a channel with no data reads 0, and their sum is not compared with
     * orderQuantity.
     */
    private int posQuantity;
    private int wechatQuantity;
    private int aliQuantity;
    private int unionQuantity;
    /**
     * Refund Scale strings per channel, kept apart from the order Scale strings above.
     */
    private String posRefundAmountScale;
    private String wechatRefundAmountScale;
    private String aliRefundAmountScale;
    private String unionRefundAmountScale;
    /**
     * Refund counts per channel, not compared with refundQuantity.
     */
    private int posRefundQuantity;
    private int wechatRefundQuantity;
    private int aliRefundQuantity;
    private int unionRefundQuantity;
    /**
     * Profit share is split only across wechat and ali, with no pos or union fields, so code that
     * walks all four channels must skip this group for two of them.
     */
    private String wechatProfitShareAmountScale;
    private String aliProfitShareAmountScale;
    private int wechatProfitShareQuantity;
    private int aliProfitShareQuantity;
    /**
     * Receipts counts for all four channels, not compared with receiptsQuantity.
     */
    private int posReceiptsQuantity;
    private int wechatReceiptsQuantity;
    private int aliReceiptsQuantity;
    private int unionReceiptsQuantity;
    /**
     * Receipts Scale strings per channel.
     */
    private String posReceiptsAmountScale;
    private String wechatReceiptsAmountScale;
    private String aliReceiptsAmountScale;
    private String unionReceiptsAmountScale;
    /**
     * Receipts total pair, set on its own and not computed from the per-channel receipts fields.
     */
    private String receiptsAmount;
    private int receiptsQuantity;
    /**
     * Plain channel amounts, paired by name with the Scale fields, as posAmount with
     * posAmountScale; each is set separately, so updating one leaves the other as it was.
     */
    private String posAmount;
    private String wechatAmount;
    private String aliAmount;
    private String unionAmount;
    /**
     * Refund amounts per channel, paired by name with the refund Scale fields.
     */
    private String posRefundAmount;
    private String wechatRefundAmount;
    private String aliRefundAmount;
    private String unionRefundAmount;
    /**
     * Only two profit-share amounts exist, matching the two profit-share Scale fields.
     */
    private String wechatProfitShareAmount;
    private String aliProfitShareAmount;
    /**
     * Receipts amounts per channel, paired by name with the receipts Scale fields.
     */
    private String posReceiptsAmount;
    private String wechatReceiptsAmount;
    private String aliReceiptsAmount;
    private String unionReceiptsAmount;

    /**
     * Returns the stored reference as is, including null when never set; every String getter in
     * this class behaves the same way.
     */
    public String getOrderAmount() {
        return orderAmount;
    }

    /**
     * Stores the argument without trimming or checking its format, so an empty or non-numeric
     * string is kept and only fails later where a caller parses it; every setter here works this
     * way.
     */
    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public int getOrderQuantity() {
        return orderQuantity;
    }

    /**
     * Negative values are accepted as given, as with every int setter in this class.
     */
    public void setOrderQuantity(int orderQuantity) {
        this.orderQuantity = orderQuantity;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public int getDiscountQuantity() {
        return discountQuantity;
    }

    public void setDiscountQuantity(int discountQuantity) {
        this.discountQuantity = discountQuantity;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public int getRefundQuantity() {
        return refundQuantity;
    }

    public void setRefundQuantity(int refundQuantity) {
        this.refundQuantity = refundQuantity;
    }

    public String getProfitShareAmount() {
        return profitShareAmount;
    }

    public void setProfitShareAmount(String profitShareAmount) {
        this.profitShareAmount = profitShareAmount;
    }

    public int getProfitShareQuantity() {
        return profitShareQuantity;
    }

    public void setProfitShareQuantity(int profitShareQuantity) {
        this.profitShareQuantity = profitShareQuantity;
    }

    public String getOrderAvgAmount() {
        return orderAvgAmount;
    }

    /**
     * Setting orderAmount or orderQuantity does not refresh this value; after setting them to
     * 100.00 and 4, it still holds whatever was last passed here, not 25.00.
     */
    public void setOrderAvgAmount(String orderAvgAmount) {
        this.orderAvgAmount = orderAvgAmount;
    }

    public String getOrderFeeAmount() {
        return orderFeeAmount;
    }

    public void setOrderFeeAmount(String orderFeeAmount) {
        this.orderFeeAmount = orderFeeAmount;
    }

    public String getSettlementAmount() {
        return settlementAmount;
    }

    /**
     * Takes whatever string is passed; changing orderAmount or orderFeeAmount afterwards leaves
     * this value untouched.
     */
    public void setSettlementAmount(String settlementAmount) {
        this.settlementAmount = settlementAmount;
    }

    /**
     * Returns the Scale string, not posAmount; the two getters differ only by the Scale suffix.
     */
    public String getPosAmountScale() {
        return posAmountScale;
    }

    public void setPosAmountScale(String posAmountScale) {
        this.posAmountScale = posAmountScale;
    }

    public String getWechatAmountScale() {
        return wechatAmountScale;
    }

    public void setWechatAmountScale(String wechatAmountScale) {
        this.wechatAmountScale = wechatAmountScale;
    }

    public String getAliAmountScale() {
        return aliAmountScale;
    }

    public void setAliAmountScale(String aliAmountScale) {
        this.aliAmountScale = aliAmountScale;
    }

    public String getUnionAmountScale() {
        return unionAmountScale;
    }

    public void setUnionAmountScale(String unionAmountScale) {
        this.unionAmountScale = unionAmountScale;
    }

    public int getPosQuantity() {
        return posQuantity;
    }

    /**
     * Overwrites the previous count; nothing adds to it, so a caller that collects counts in
     * several steps must sum them first.
     */
    public void setPosQuantity(int posQuantity) {
        this.posQuantity = posQuantity;
    }

    public int getWechatQuantity() {
        return wechatQuantity;
    }

    public void setWechatQuantity(int wechatQuantity) {
        this.wechatQuantity = wechatQuantity;
    }

    public int getAliQuantity() {
        return aliQuantity;
    }

    public void setAliQuantity(int aliQuantity) {
        this.aliQuantity = aliQuantity;
    }

    public int getUnionQuantity() {
        return unionQuantity;
    }

    public void setUnionQuantity(int unionQuantity) {
        this.unionQuantity = unionQuantity;
    }

    public String getPosRefundAmountScale() {
        return posRefundAmountScale;
    }

    public void setPosRefundAmountScale(String posRefundAmountScale) {
        this.posRefundAmountScale = posRefundAmountScale;
    }

    public String getWechatRefundAmountScale() {
        return wechatRefundAmountScale;
    }

    public void setWechatRefundAmountScale(String wechatRefundAmountScale) {
        this.wechatRefundAmountScale = wechatRefundAmountScale;
    }

    public String getAliRefundAmountScale() {
        return aliRefundAmountScale;
    }

    public void setAliRefundAmountScale(String aliRefundAmountScale) {
        this.aliRefundAmountScale = aliRefundAmountScale;
    }

    public String getUnionRefundAmountScale() {
        return unionRefundAmountScale;
    }

    public void setUnionRefundAmountScale(String unionRefundAmountScale) {
        this.unionRefundAmountScale = unionRefundAmountScale;
    }

    public int getPosRefundQuantity() {
        return posRefundQuantity;
    }

    public void setPosRefundQuantity(int posRefundQuantity) {
        this.posRefundQuantity = posRefundQuantity;
    }

    public int getWechatRefundQuantity() {
        return wechatRefundQuantity;
    }

    public void setWechatRefundQuantity(int wechatRefundQuantity) {
        this.wechatRefundQuantity = wechatRefundQuantity;
    }

    public int getAliRefundQuantity() {
        return aliRefundQuantity;
    }

    public void setAliRefundQuantity(int aliRefundQuantity) {
        this.aliRefundQuantity = aliRefundQuantity;
    }

    public int getUnionRefundQuantity() {
        return unionRefundQuantity;
    }

    public void setUnionRefundQuantity(int unionRefundQuantity) {
        this.unionRefundQuantity = unionRefundQuantity;
    }

    /**
     * One of only two profit-share Scale getters; pos and union have none.
     */
    public String getWechatProfitShareAmountScale() {
        return wechatProfitShareAmountScale;
    }

    public void setWechatProfitShareAmountScale(String wechatProfitShareAmountScale) {
        this.wechatProfitShareAmountScale = wechatProfitShareAmountScale;
    }

    public String getAliProfitShareAmountScale() {
        return aliProfitShareAmountScale;
    }

    public void setAliProfitShareAmountScale(String aliProfitShareAmountScale) {
        this.aliProfitShareAmountScale = aliProfitShareAmountScale;
    }

    public int getWechatProfitShareQuantity() {
        return wechatProfitShareQuantity;
    }

    public void setWechatProfitShareQuantity(int wechatProfitShareQuantity) {
        this.wechatProfitShareQuantity = wechatProfitShareQuantity;
    }

    public int getAliProfitShareQuantity() {
        return aliProfitShareQuantity;
    }

    public void setAliProfitShareQuantity(int aliProfitShareQuantity) {
        this.aliProfitShareQuantity = aliProfitShareQuantity;
    }

    public int getPosReceiptsQuantity() {
        return posReceiptsQuantity;
    }

    public void setPosReceiptsQuantity(int posReceiptsQuantity) {
        this.posReceiptsQuantity = posReceiptsQuantity;
    }

    public int getWechatReceiptsQuantity() {
        return wechatReceiptsQuantity;
    }

    public void setWechatReceiptsQuantity(int wechatReceiptsQuantity) {
        this.wechatReceiptsQuantity = wechatReceiptsQuantity;
    }

    public int getAliReceiptsQuantity() {
        return aliReceiptsQuantity;
    }

    public void setAliReceiptsQuantity(int aliReceiptsQuantity) {
        this.aliReceiptsQuantity = aliReceiptsQuantity;
    }

    public int getUnionReceiptsQuantity() {
        return unionReceiptsQuantity;
    }

    public void setUnionReceiptsQuantity(int unionReceiptsQuantity) {
        this.unionReceiptsQuantity = unionReceiptsQuantity;
    }

    public String getPosReceiptsAmountScale() {
        return posReceiptsAmountScale;
    }

    public void setPosReceiptsAmountScale(String posReceiptsAmountScale) {
        this.posReceiptsAmountScale = posReceiptsAmountScale;
    }

    public String getWechatReceiptsAmountScale() {
        return wechatReceiptsAmountScale;
    }

    public void setWechatReceiptsAmountScale(String wechatReceiptsAmountScale) {
        this.wechatReceiptsAmountScale = wechatReceiptsAmountScale;
    }

    public String getAliReceiptsAmountScale() {
        return aliReceiptsAmountScale;
    }

    public void setAliReceiptsAmountScale(String aliReceiptsAmountScale) {
        this.aliReceiptsAmountScale = aliReceiptsAmountScale;
    }

    public String getUnionReceiptsAmountScale() {
        return unionReceiptsAmountScale;
    }

    public void setUnionReceiptsAmountScale(String unionReceiptsAmountScale) {
        this.unionReceiptsAmountScale = unionReceiptsAmountScale;
    }

    /**
     * Reads the receipts total directly; it is not the sum of the four per-channel receipts
     * amounts.
     */
    public String getReceiptsAmount() {
        return receiptsAmount;
    }

    public void setReceiptsAmount(String receiptsAmount) {
        this.receiptsAmount = receiptsAmount;
    }

    /**
     * Returns 0 until set, the same as a real count of zero.
     */
    public int getReceiptsQuantity() {
        return receiptsQuantity;
    }

    public void setReceiptsQuantity(int receiptsQuantity) {
        this.receiptsQuantity = receiptsQuantity;
    }

    /**
     * Returns the plain pos amount, not posAmountScale.
     */
    public String getPosAmount() {
        return posAmount;
    }

    public void setPosAmount(String posAmount) {
        this.posAmount = posAmount;
    }

    public String getWechatAmount() {
        return wechatAmount;
    }

    public void setWechatAmount(String wechatAmount) {
        this.wechatAmount = wechatAmount;
    }

    public String getAliAmount() {
        return aliAmount;
    }

    public void setAliAmount(String aliAmount) {
        this.aliAmount = aliAmount;
    }

    public String getUnionAmount() {
        return unionAmount;
    }

    public void setUnionAmount(String unionAmount) {
        this.unionAmount = unionAmount;
    }

    public String getPosRefundAmount() {
        return posRefundAmount;
    }

    public void setPosRefundAmount(String posRefundAmount) {
        this.posRefundAmount = posRefundAmount;
    }

    public String getWechatRefundAmount() {
        return wechatRefundAmount;
    }

    public void setWechatRefundAmount(String wechatRefundAmount) {
        this.wechatRefundAmount = wechatRefundAmount;
    }

    public String getAliRefundAmount() {
        return aliRefundAmount;
    }

    public void setAliRefundAmount(String aliRefundAmount) {
        this.aliRefundAmount = aliRefundAmount;
    }

    public String getUnionRefundAmount() {
        return unionRefundAmount;
    }

    public void setUnionRefundAmount(String unionRefundAmount) {
        this.unionRefundAmount = unionRefundAmount;
    }

    /**
     * One of only two channel profit-share amounts, alongside the ali one.
     */
    public String getWechatProfitShareAmount() {
        return wechatProfitShareAmount;
    }

    public void setWechatProfitShareAmount(String wechatProfitShareAmount) {
        this.wechatProfitShareAmount = wechatProfitShareAmount;
    }

    public String getAliProfitShareAmount() {
        return aliProfitShareAmount;
    }

    public void setAliProfitShareAmount(String aliProfitShareAmount) {
        this.aliProfitShareAmount = aliProfitShareAmount;
    }

    /**
     * Receipts amount for pos, distinct from posAmount and posReceiptsAmountScale.
     */
    public String getPosReceiptsAmount() {
        return posReceiptsAmount;
    }

    public void setPosReceiptsAmount(String posReceiptsAmount) {
        this.posReceiptsAmount = posReceiptsAmount;
    }

    public String getWechatReceiptsAmount() {
        return wechatReceiptsAmount;
    }

    public void setWechatReceiptsAmount(String wechatReceiptsAmount) {
        this.wechatReceiptsAmount = wechatReceiptsAmount;
    }

    public String getAliReceiptsAmount() {
        return aliReceiptsAmount;
    }

    public void setAliReceiptsAmount(String aliReceiptsAmount) {
        this.aliReceiptsAmount = aliReceiptsAmount;
    }

    public String getUnionReceiptsAmount() {
        return unionReceiptsAmount;
    }

    /**
     * Like every setter here it returns void, so calls cannot be chained and each field takes its
     * own statement.
     */
    public void setUnionReceiptsAmount(String unionReceiptsAmount) {
        this.unionReceiptsAmount = unionReceiptsAmount;
    }

    /**
     * One point of the sales trend; time is a day and an hour separated by a space.
     */
    public static class TrendPojosBean {
        /**
         * The class has getters but no setters or constructor, and the outer class never writes
         * these private fields, so in this code they stay null unless something outside fills them
         * by reflection.
         */
        private String time;
        /**
         * Money and count are both strings here, unlike the outer class, where counts are int, so
         * a count must be parsed before any arithmetic.
         */
        private String transactionMoney;
        private String transactionCount;

        /**
         * Returns the time as one string; splitting it into its two parts is left to the caller.
         */
        public String getTime() {
            return time;
        }

        public String getTransactionMoney() {
            return transactionMoney;
        }

        /**
         * A null or non-numeric value here fails only where a caller parses it.
         */
        public String getTransactionCount() {
            return transactionCount;
        }
    }
}
