/*
 * Carries the login reply as read-only text fields. Nothing here converts or checks a value, so
 * each getter returns exactly what was filled, or null for a key the reply lacked.
 */
package com.calravik.shanhe.bean;

/**
 * Login reply; every value is stored in the preferences.
 */
public class LoginBean {
    private String clerkNumber;
    private String phone;
    private String userName;
    private String userNumber;
    /**
     * userType and rateType are codes kept as text, so compare them with equals against string
     * constants rather than as numbers.
     */
    private String userType;
    private String storeName;
    private String storeNumber;
    private String merchantNumber;
    private String merchantName;
    /**
     * The key is held as plain text with no masking; it is returned unchanged to every caller of
     * getLoginKey.
     */
    private String loginKey;
    private String institutionNumber;
    private String alias;
    private String tag;
    private String rateType;
    private String interfaceUrl;
    private String memberId;
    private String focusLink;
    /**
     * refundAuthority and rebateStatus are flags kept as text, not boolean. A missing value
     * therefore reads as null rather than false, so handle null before comparing.
     */
    private String refundAuthority;
    private String rebateStatus;

    public String getClerkNumber() {
        return clerkNumber;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserNumber() {
        return userNumber;
    }

    public String getUserType() {
        return userType;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreNumber() {
        return storeNumber;
    }

    public String getMerchantNumber() {
        return merchantNumber;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getLoginKey() {
        return loginKey;
    }

    public String getInstitutionNumber() {
        return institutionNumber;
    }

    public String getAlias() {
        return alias;
    }

    public String getTag() {
        return tag;
    }

    public String getRateType() {
        return rateType;
    }

    public String getInterfaceUrl() {
        return interfaceUrl;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getFocusLink() {
        return focusLink;
    }

    public String getRefundAuthority() {
        return refundAuthority;
    }

    public String getRebateStatus() {
        return rebateStatus;
    }
}
