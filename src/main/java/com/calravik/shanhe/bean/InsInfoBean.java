/*
 * Read-only institution details as text. With no setters, each field is filled only by reflection
 * and is null otherwise.
 */
package com.calravik.shanhe.bean;

/**
 * Institution (service provider) details.
 */
public class InsInfoBean {
    private String companyName;
    private String companyIntroduce;
    private String servicePhone;

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyIntroduce() {
        return companyIntroduce;
    }

    public String getServicePhone() {
        return servicePhone;
    }
}
