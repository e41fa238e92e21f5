/*
 * Holds one balance value as a String, which the setter stores and the getter returns unchanged;
 * it stays null until the setter runs.
 */
package com.calravik.shanhe.bean;

public class HXktxje {
    private String merchantBalance;

    public String getMerchantBalance() {
        return merchantBalance;
    }

    public void setMerchantBalance(String merchantBalance) {
        this.merchantBalance = merchantBalance;
    }
}
