/*
 * Wraps two figures for the current day, refunds and deals, each as a nested object holding an
 * amount and a count as strings. The outer getters return null until their setters run, so a chain
 * such as getTodayDealMoney().getTodayMoney() throws NullPointerException on an unfilled object.
 */
package com.calravik.shanhe.bean;

public class HomeInfoBean {

    private TodayRefundMoneyBean todayRefundMoney;
    private TodayDealMoneyBean todayDealMoney;

    public TodayRefundMoneyBean getTodayRefundMoney() {
        return todayRefundMoney;
    }

    public void setTodayRefundMoney(TodayRefundMoneyBean todayRefundMoney) {
        this.todayRefundMoney = todayRefundMoney;
    }

    public TodayDealMoneyBean getTodayDealMoney() {
        return todayDealMoney;
    }

    public void setTodayDealMoney(TodayDealMoneyBean todayDealMoney) {
        this.todayDealMoney = todayDealMoney;
    }

    /**
     * Static nested, so it can be created without an outer instance. It has the same fields as
     * TodayDealMoneyBean but is a separate type, so an instance of one cannot be assigned to a
     * field declared as the other.
     */
    public static class TodayRefundMoneyBean {
        private String todayMoney;
        private String todayCount;

        public String getTodayMoney() {
            return todayMoney;
        }

        public void setTodayMoney(String todayMoney) {
            this.todayMoney = todayMoney;
        }

        public String getTodayCount() {
            return todayCount;
        }

        public void setTodayCount(String todayCount) {
            this.todayCount = todayCount;
        }
    }

    public static class TodayDealMoneyBean {
        private String todayMoney;
        private String todayCount;

        public String getTodayMoney() {
            return todayMoney;
        }

        public void setTodayMoney(String todayMoney) {
            this.todayMoney = todayMoney;
        }

        public String getTodayCount() {
            return todayCount;
        }

        public void setTodayCount(String todayCount) {
            this.todayCount = todayCount;
        }
    }
}
