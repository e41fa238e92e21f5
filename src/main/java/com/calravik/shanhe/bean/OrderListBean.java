/*
 * Holds one row of an order list, which is either a date header with that day's totals or a single
 * order shown under that date. One object carries the fields for both shapes, and nothing in the
 * class enforces which group is filled. Fields that are not set keep their defaults, null for
 * Strings and 0 for ints. Getters and setters store and return values unchanged, with no checks.
 */
package com.calravik.shanhe.bean;

/**
 * @Description:订单列表实体
 */
public class OrderListBean {

    private int dataType; //数据类型
    private String batch;
    /**
     * orderState, profitShare and the two pay-type ints read 0 until set, so 0 also stands for
     * unset.
     */
    private int orderState;

    //-----------------以下是按日期展示--------------
    private String allOrderDate; //时间的头日期
    /**
     * allOrderMoney and totalMoney are Strings, so they are shown exactly as given and must be
     * parsed before they can be summed.
     */
    private String allOrderMoney; //所有订单合计消费金额
    private int allOrderCount; //所有订单合计消费条数

    //--------------------以下是按日期展示的单条订单展示----------
    private int onePayType; //第一种支付类型
    private int twoPayType; //第二种支付类型
    private String payType; //多种支付及共同展示
    private String payTime; //子订单支付时间
    private String totalMoney; //支付合计
    private int profitShare;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getAllOrderDate() {
        return allOrderDate;
    }

    public void setAllOrderDate(String allOrderDate) {
        this.allOrderDate = allOrderDate;
    }

    public String getAllOrderMoney() {
        return allOrderMoney;
    }

    public void setAllOrderMoney(String allOrderMoney) {
        this.allOrderMoney = allOrderMoney;
    }

    public int getAllOrderCount() {
        return allOrderCount;
    }

    public void setAllOrderCount(int allOrderCount) {
        this.allOrderCount = allOrderCount;
    }

    public int getOnePayType() {
        return onePayType;
    }

    public void setOnePayType(int onePayType) {
        this.onePayType = onePayType;
    }

    public int getTwoPayType() {
        return twoPayType;
    }

    public void setTwoPayType(int twoPayType) {
        this.twoPayType = twoPayType;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public int getProfitShare() {
        return profitShare;
    }

    public void setProfitShare(int profitShare) {
        this.profitShare = profitShare;
    }
}
