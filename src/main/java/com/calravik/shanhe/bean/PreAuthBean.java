/*
 * Wraps a list of pre-authorisation order rows together with a separately supplied count. Each
 * ListBean row holds an order state, two amounts, several time strings, a merchant name and a
 * batch value, all exposed through plain getters and setters with no checks.
 */
package com.calravik.shanhe.bean;

import java.util.List;

/*预授权里面的js*/
public class PreAuthBean {


    /**
     * Not derived from list, so it may differ from list.size(); it reads 0 when never set.
     */
    private int count;
    /**
     * Null until setList is called; the setter keeps the caller's list reference rather than a
     * copy.
     */
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Neither this class nor its outer class implements Serializable, unlike PreAuthDetailBean, so
     * these rows cannot go through Java object serialization as they stand.
     */
    public static class ListBean {

        private int orderState;//预授权订单状态
        /**
         * transactionAmount and monetary are both textual amounts with no stated relation; nothing
         * here converts or compares them.
         */
        private String transactionAmount;//交易金额
        private String monetary;//金额
        private String transactionTime;//预授权时间
        private String oneTransactionType;//单笔交易类型（查询用）
        private String merchantName;//商户名称
        private String consumptionTime;//消费时间
        /**
         * refundTime and batch carry no description; like the other time fields, refundTime is an
         * unparsed string.
         */
        private String refundTime;
        private String batch;


        public String getRefundTime() {
            return refundTime;
        }

        public void setRefundTime(String refundTime) {
            this.refundTime = refundTime;
        }


        public String getConsumptionTime() {
            return consumptionTime;
        }

        public void setConsumptionTime(String consumptionTime) {
            this.consumptionTime = consumptionTime;
        }

        public String getMonetary() {
            return monetary;
        }

        public void setMonetary(String monetary) {
            this.monetary = monetary;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public void setTransactionAmount(String transactionAmount) {
            this.transactionAmount = transactionAmount;
        }

        public String getOneTransactionType() {
            return oneTransactionType;
        }

        public void setOneTransactionType(String oneTransactionType) {
            this.oneTransactionType = oneTransactionType;
        }

        public String getBatch() {
            return batch;
        }

        public void setBatch(String batch) {
            this.batch = batch;
        }

        public String getTransactionTime() {
            return transactionTime;
        }

        public void setTransactionTime(String transactionTime) {
            this.transactionTime = transactionTime;
        }

        /**
         * A primitive int, so a row whose state was never set reads 0.
         */
        public int getOrderState() {
            return orderState;
        }

        public void setOrderState(int orderState) {
            this.orderState = orderState;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }
    }
}
