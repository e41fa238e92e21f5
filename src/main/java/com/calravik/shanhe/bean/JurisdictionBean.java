package com.calravik.shanhe.bean;

/**
 * A permission: authorityType "3" member, "7" Huabei, "13" pre-auth; authorityEnabled "0" is on.
 */
public class JurisdictionBean {
    private String authorityType;
    private String authorityEnabled;

    public String getAuthorityType() {
        return authorityType;
    }

    public String getAuthorityEnabled() {
        return authorityEnabled;
    }
}
