/*
 * Carries one member consumption record as plain fields with getters and setters. It implements
 * Serializable, and every field is a String or an int, so serializing an instance involves no
 * other types. Amounts are strings, and nothing here checks how the three money fields relate.
 */
package com.calravik.shanhe.bean;

import java.io.Serializable;

public class VipPaymentBean implements Serializable{
    private String memberName;
    private String shopName;
    private String memberNo;
    private String consumOrderNumber;
    private String orderTime;
    /**
     * consumMoney, deductibleMoney and actualConsumMoney are three separate strings; setting the
     * first two to 50.00 and 10.00 does not make actualConsumMoney 40.00, and it stays null until
     * set.
     */
    private String consumMoney;
    /**
     * An int that defaults to 0; this class gives its values no meaning and accepts any number.
     */
    private int consumptionType;
    private String deductibleMoney;
    /**
     * Defaults to 0 when unset, and a negative value is stored as given.
     */
    private int giveIntegral;
    private String actualConsumMoney;

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public String getConsumOrderNumber() {
        return consumOrderNumber;
    }

    public void setConsumOrderNumber(String consumOrderNumber) {
        this.consumOrderNumber = consumOrderNumber;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getConsumMoney() {
        return consumMoney;
    }

    public void setConsumMoney(String consumMoney) {
        this.consumMoney = consumMoney;
    }

    public int getConsumptionType() {
        return consumptionType;
    }

    public void setConsumptionType(int consumptionType) {
        this.consumptionType = consumptionType;
    }

    public String getDeductibleMoney() {
        return deductibleMoney;
    }

    public void setDeductibleMoney(String deductibleMoney) {
        this.deductibleMoney = deductibleMoney;
    }

    public int getGiveIntegral() {
        return giveIntegral;
    }

    public void setGiveIntegral(int giveIntegral) {
        this.giveIntegral = giveIntegral;
    }

    public String getActualConsumMoney() {
        return actualConsumMoney;
    }

    public void setActualConsumMoney(String actualConsumMoney) {
        this.actualConsumMoney = actualConsumMoney;
    }
}
