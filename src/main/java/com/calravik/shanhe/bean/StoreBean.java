/*
 * A merchant store record. Only storeNumber and storeName have setters, so a store can be renamed
 * or renumbered in place while its location, contact and remark stay as received.
 */
package com.calravik.shanhe.bean;

/**
 * A store of the merchant; province, city and area are names here.
 */
public class StoreBean {
    private String storeNumber;
    private String storeName;
    /**
     * Province, city and area hold display names rather than codes. An address line is therefore
     * their text joined with address, e.g. province + city + area + address.
     */
    private String province;
    private String city;
    private String area;
    private String address;
    private String userName;
    private String phone;
    private String remark;

    public String getStoreNumber() {
        return storeNumber;
    }

    /**
     * There is no check, so null or empty values are stored as given.
     */
    public void setStoreNumber(String storeNumber) {
        this.storeNumber = storeNumber;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getRemark() {
        return remark;
    }
}
