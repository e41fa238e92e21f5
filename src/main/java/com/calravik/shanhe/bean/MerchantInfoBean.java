/*
 * Read-only merchant details. The two rates stay text, so showing one as a percentage means
 * parsing it, e.g. "0.0038" × 100 = 0.38%.
 */
package com.calravik.shanhe.bean;

/**
 * Merchant details; the rates are fractions as text, e.g. "0.0038".
 */
public class MerchantInfoBean {
    private String merchantName;
    private String userName;
    private String agentName;
    private String createTime;
    /**
     * Parsing a null rate throws, so check both rates before converting.
     */
    private String wxRate;
    private String aliRate;

    public String getMerchantName() {
        return merchantName;
    }

    public String getUserName() {
        return userName;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getWxRate() {
        return wxRate;
    }

    public String getAliRate() {
        return aliRate;
    }
}
