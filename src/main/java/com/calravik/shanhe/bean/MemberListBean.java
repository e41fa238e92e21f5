/*
 * Holds one page of members: code and msg give the outcome, count and addSize are whole-number
 * figures, and result lists the members. In each ResultBean only isCheck is writable, so a
 * selection can be marked on the listed objects themselves without touching the member data.
 */
package com.calravik.shanhe.bean;

import java.util.List;

/**
 * One page of members; code 0 is success.
 */
public class MemberListBean {
    private int code;
    private String msg;
    /**
     * count and addSize are ints that default to 0 when absent, so a missing figure looks the same
     * as a real zero.
     */
    private int count;
    private int addSize;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getCount() {
        return count;
    }

    public int getAddSize() {
        return addSize;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * isCheck is 1 when the member is ticked in the choose list.
     */
    public static class ResultBean {
        private String associatorNumber;
        private String name;
        private String cell;
        private String card;
        private String cardNumber;
        private String integral;
        private String sumBalance;
        /**
         * Keep the spelling acountBalance: renaming the field changes which key reflection-based
         * filling looks for.
         */
        private String acountBalance;
        private String insertTime;
        /**
         * Starts at 0, meaning not ticked, on every newly built member. Setting it changes the
         * same object seen by everything that holds this list.
         */
        private int isCheck;

        public String getAssociatorNumber() {
            return associatorNumber;
        }

        public String getName() {
            return name;
        }

        public String getCell() {
            return cell;
        }

        public String getCard() {
            return card;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public String getIntegral() {
            return integral;
        }

        public String getSumBalance() {
            return sumBalance;
        }

        public String getAcountBalance() {
            return acountBalance;
        }

        public String getInsertTime() {
            return insertTime;
        }

        public int getIsCheck() {
            return isCheck;
        }

        /**
         * Any int is accepted, but only 1 means ticked, so clearing a tick should write 0.
         */
        public void setIsCheck(int isCheck) {
            this.isCheck = isCheck;
        }
    }
}
