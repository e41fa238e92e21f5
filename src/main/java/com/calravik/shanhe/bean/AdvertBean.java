package com.calravik.shanhe.bean;

/**
 * Advert image: address is the image URL.
 */
public class AdvertBean {
    private String address;
    private String insertTime;

    public String getAddress() {
        return address;
    }

    public String getInsertTime() {
        return insertTime;
    }
}
