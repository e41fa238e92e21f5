/*
 * Wraps a reply's list of group-buy withdrawals. The list has no setter, so it stays null unless
 * reflection fills it; check for null before iterating.
 */
package com.calravik.shanhe.bean;

import java.util.List;

/**
 * Group-buy withdrawal records.
 */
public class HXtxjl {
    private List<ShopCashList> shopCashList;

    public List<ShopCashList> getShopCashList() {
        return shopCashList;
    }

    /**
     * One withdrawal; cashAmount in yuan, status "0" in progress, "1" done, "-1" failed.
     */
    public static class ShopCashList {
        private String cashAmount;
        private String createTime;
        /**
         * The status is text, so "-1" is matched as a string with equals, and cashAmount must be
         * parsed before any arithmetic.
         */
        private String status;

        public String getCashAmount() {
            return cashAmount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getStatus() {
            return status;
        }
    }
}
