/*
 * One page of bills with its totals. allMoney and allCount arrive as text beside the rows, and
 * nothing here checks that they match billList. Each row is read-only, so a row's state changes
 * only when a new page is read.
 */
package com.calravik.shanhe.bean;

import java.util.List;

/**
 * One page of the bill list with its totals.
 */
public class TurnoverBean {
    private String allMoney;
    private String allCount;
    private List<BillListBean> billList;

    public String getAllMoney() {
        return allMoney;
    }

    public String getAllCount() {
        return allCount;
    }

    public List<BillListBean> getBillList() {
        return billList;
    }

    /**
     * One row of the list; its amount and state are text, so sorting or adding rows means parsing
     * them first.
     */
    public static class BillListBean {
        private String orderNumber;
        private String orderPayType;
        private String orderAmount;
        private String orderState;
        private String transactionTime;
        /**
         * An int here, so a missing value reads as 0, unlike the nullable Integer in
         * TurnDetailBean.
         */
        private int profitShare;

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getOrderPayType() {
            return orderPayType;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public String getOrderState() {
            return orderState;
        }

        public String getTransactionTime() {
            return transactionTime;
        }

        public int getProfitShare() {
            return profitShare;
        }
    }
}
