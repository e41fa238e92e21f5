/*
 * Parsed reply with a status code, a message and two blocks of the same six figures, one for today
 * and one for the whole activity. Counts are ints and the two money values are text.
 */
package com.calravik.shanhe.bean;

/**
 * Reply of the coupon activity effect query (member CRM); code 0 is success.
 */
public class ActEffectBean {
    /**
     * Only 0 counts as success; msg carries the server's text for other codes.
     */
    private int code;
    private String msg;
    private ResultTodayBean resultToday;
    private ResultALLBean resultALL;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResultTodayBean getResultToday() {
        return resultToday;
    }

    public ResultALLBean getResultALL() {
        return resultALL;
    }

    /**
     * Today's figures.
     */
    public static class ResultTodayBean {
        private int useStockNum;
        /**
         * Kept as text with consumptionMoney, so it shows exactly as sent; parse it with
         * BigDecimal before any arithmetic.
         */
        private String cost;
        private int consumptionMemberCount;
        private int newMemberCount;
        private String consumptionMoney;
        private int sendStockNum;

        public int getUseStockNum() {
            return useStockNum;
        }

        public String getCost() {
            return cost;
        }

        public int getConsumptionMemberCount() {
            return consumptionMemberCount;
        }

        public int getNewMemberCount() {
            return newMemberCount;
        }

        public String getConsumptionMoney() {
            return consumptionMoney;
        }

        public int getSendStockNum() {
            return sendStockNum;
        }
    }

    /**
     * Figures since the activity started.
     */
    public static class ResultALLBean {
        /**
         * Has the same six names and types as ResultTodayBean, declared in a different order.
         */
        private int newMemberCount;
        private int consumptionMemberCount;
        private int sendStockNum;
        private int useStockNum;
        private String cost;
        private String consumptionMoney;

        public int getNewMemberCount() {
            return newMemberCount;
        }

        public int getConsumptionMemberCount() {
            return consumptionMemberCount;
        }

        public int getSendStockNum() {
            return sendStockNum;
        }

        public int getUseStockNum() {
            return useStockNum;
        }

        public String getCost() {
            return cost;
        }

        public String getConsumptionMoney() {
            return consumptionMoney;
        }
    }
}
