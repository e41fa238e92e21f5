package com.calravik.shanhe.bean;

/**
 * A store that may verify a group-buy order.
 */
public class ShopInfoBean {
    private String shopid;
    private String shopName;

    public String getShopid() {
        return shopid;
    }

    public String getShopName() {
        return shopName;
    }
}
