/*
 * Parsed reply holding a list of withdrawal entries. CashOutRecordAdapter reads each entry,
 * turning the amount strings into yuan with BigDecimal and the state into a label.
 */
package com.calravik.shanhe.bean;

import java.util.List;

/**
 * One page of withdrawal records.
 */
public class CashOutRecordBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Amounts are in fen; orderstate 0 in progress, 1 succeeded, -1 failed.
     */
    public static class ListBean {
        /**
         * Must be numeric text, because the adapter passes it straight to new BigDecimal.
         */
        private String presentationamount;
        private String arrivalamount;
        private String completetime;
        /**
         * An int, so the adapter compares it with ==.
         */
        private int orderstate;

        public String getPresentationamount() {
            return presentationamount;
        }

        public String getArrivalamount() {
            return arrivalamount;
        }

        public String getCompletetime() {
            return completetime;
        }

        public int getOrderstate() {
            return orderstate;
        }
    }
}
