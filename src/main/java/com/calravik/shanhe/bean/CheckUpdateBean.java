/*
 * Read-only update description: build number, whether the update is forced, download address,
 * version name and release notes.
 */
package com.calravik.shanhe.bean;

/**
 * Update description; an update is offered when versionCode is above the app's.
 */
public class CheckUpdateBean {
    /**
     * Compared as a number, so 12 counts as newer than 9, which text such as versionName would not
     * show.
     */
    private int versionCode;
    private boolean compelUpdate;
    private String downloadAddress;
    private String versionName;
    private String updateDescription;

    public int getVersionCode() {
        return versionCode;
    }

    public boolean getCompelUpdate() {
        return compelUpdate;
    }

    public String getDownloadAddress() {
        return downloadAddress;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getUpdateDescription() {
        return updateDescription;
    }
}
