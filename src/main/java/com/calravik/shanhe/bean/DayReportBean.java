/*
 * Parsed page of daily totals. DayReportListAdapter puts each row's strings into text views
 * unchanged.
 */
package com.calravik.shanhe.bean;

import java.util.List;

/**
 * One page of day reports (merchant or per store).
 */
public class DayReportBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One day's totals; money as decimal text.
     */
    public static class ListBean {
        private String date;
        /**
         * DayReportListAdapter shows this only when its storeNameShow flag is set.
         */
        private String storeName;
        private String orderMoney;
        /**
         * Kept as text like the money fields, so it needs no formatting before being set on a
         * view.
         */
        private String orderCount;
        private String refundMoney;
        private String receiptsMoney;

        public String getDate() {
            return date;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getOrderMoney() {
            return orderMoney;
        }

        public String getOrderCount() {
            return orderCount;
        }

        public String getRefundMoney() {
            return refundMoney;
        }

        public String getReceiptsMoney() {
            return receiptsMoney;
        }
    }
}
