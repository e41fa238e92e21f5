/*
 * Holds a list of goods records, each a nested object with order, verification, product, payment
 * and staff fields. The outer class only stores and returns the list reference, and the nested
 * class only stores and returns its own fields, so no value is derived or validated anywhere.
 */
package com.calravik.shanhe.bean;

import java.util.List;

public class HxRecordBeanTwo {

    /**
     * The setter keeps the caller's list itself rather than a copy, so later changes to that list
     * show through the getter. The getter returns null until a list is set.
     */
    private List<GoodsInfoList> goodsInfoListList;

    public List<GoodsInfoList> getGoodsInfoListList() {
        return goodsInfoListList;
    }

    public void setGoodsInfoListList(List<GoodsInfoList> goodsInfoListList) {
        this.goodsInfoListList = goodsInfoListList;
    }

    /**
     * Field names mix snake_case and camelCase, and each getter and setter name mirrors its field
     * exactly, including the underscores and the capital letters in Name_S.
     */
    public static class GoodsInfoList {
        /**
         * The numeric fields are primitive longs, so an unset value reads as 0 and none of them
         * can be null.
         */
        private long order_state;
        private long verify_count;
        private String verify_time;
        private String skuName;
        private String master_title;
        private String orderId;
        private String master_pic;
        /**
         * pay_amount is a long like the counts, so it holds whole numbers only.
         */
        private long pay_amount;
        private long goods_count;
        private String Name_S;
        private String clerkName;
        private long status;
        private long order_finish_flag;

        public long getOrder_state() {
            return order_state;
        }

        public void setOrder_state(long order_state) {
            this.order_state = order_state;
        }

        public long getVerify_count() {
            return verify_count;
        }

        public void setVerify_count(long verify_count) {
            this.verify_count = verify_count;
        }

        public String getVerify_time() {
            return verify_time;
        }

        public void setVerify_time(String verify_time) {
            this.verify_time = verify_time;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public String getMaster_title() {
            return master_title;
        }

        public void setMaster_title(String master_title) {
            this.master_title = master_title;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getMaster_pic() {
            return master_pic;
        }

        public void setMaster_pic(String master_pic) {
            this.master_pic = master_pic;
        }

        public long getPay_amount() {
            return pay_amount;
        }

        public void setPay_amount(long pay_amount) {
            this.pay_amount = pay_amount;
        }

        public long getGoods_count() {
            return goods_count;
        }

        public void setGoods_count(long goods_count) {
            this.goods_count = goods_count;
        }

        public String getName_S() {
            return Name_S;
        }

        /**
         * The parameter differs from the field only in case, so the bare assignment targets the
         * field Name_S without needing this.
         */
        public void setName_S(String name_S) {
            Name_S = name_S;
        }

        public String getClerkName() {
            return clerkName;
        }

        public void setClerkName(String clerkName) {
            this.clerkName = clerkName;
        }

        public long getStatus() {
            return status;
        }

        public void setStatus(long status) {
            this.status = status;
        }

        public long getOrder_finish_flag() {
            return order_finish_flag;
        }

        public void setOrder_finish_flag(long order_finish_flag) {
            this.order_finish_flag = order_finish_flag;
        }
    }
}
