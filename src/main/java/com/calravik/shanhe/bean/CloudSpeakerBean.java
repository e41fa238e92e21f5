/*
 * Read-only speaker record: id, store, on/off flag, volume and brand, all held as strings.
 */
package com.calravik.shanhe.bean;

/**
 * A cloud speaker bound to a store; enabled "0" is on.
 */
public class CloudSpeakerBean {
    private String id;
    private String storeName;
    private String storeNumber;
    /**
     * Check with "0".equals(enabled); null or any other value reads as off.
     */
    private String enabled;
    /**
     * Text; parse it before any numeric use.
     */
    private String vol;
    private String brand;

    public String getId() {
        return id;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreNumber() {
        return storeNumber;
    }

    public String getEnabled() {
        return enabled;
    }

    public String getVol() {
        return vol;
    }

    public String getBrand() {
        return brand;
    }
}
