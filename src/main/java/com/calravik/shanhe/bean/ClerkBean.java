package com.calravik.shanhe.bean;

/**
 * A clerk (userType "4" manager, "5" clerk); also used for code plates (equipmentNumber).
 * enable is the clerk's withdrawal switch: "0" on, "1" off.
 */
public class ClerkBean {
    private String clerkNumber;
    private String clerkName;
    private String phone;
    private String userType;
    private String storeNumber;
    private String storeName;
    private String equipmentNumber;
    private String enable;

    public String getClerkNumber() {
        return clerkNumber;
    }

    public String getClerkName() {
        return clerkName;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserType() {
        return userType;
    }

    public String getStoreNumber() {
        return storeNumber;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getEquipmentNumber() {
        return equipmentNumber;
    }

    public String getEnable() {
        return enable;
    }
}
