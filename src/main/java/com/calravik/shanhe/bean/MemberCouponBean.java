/*
 * Holds the coupon reply: code and msg give the outcome, and result lists the coupons as read-only
 * ResultBean entries. When the reply carries no list, result is null, so check code and null-check
 * the list before use.
 */
package com.calravik.shanhe.bean;

import java.util.List;

/**
 * Coupons a member can use; code 0 is success.
 */
public class MemberCouponBean {
    private int code;
    private String msg;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String couponNumber;
        private String couponName;
        /**
         * couponMoney is an int while useMoney is text, so comparing an amount with the use
         * threshold means parsing useMoney first. A missing couponMoney reads as 0.
         */
        private int couponMoney;
        private String useMoney;
        /**
         * An int that reads as 0 when absent, which cannot be told apart from a real 0.
         */
        private int useTimePeriod;
        private String startTime;
        private String endTime;

        public String getCouponNumber() {
            return couponNumber;
        }

        public String getCouponName() {
            return couponName;
        }

        public int getCouponMoney() {
            return couponMoney;
        }

        public String getUseMoney() {
            return useMoney;
        }

        public int getUseTimePeriod() {
            return useTimePeriod;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
