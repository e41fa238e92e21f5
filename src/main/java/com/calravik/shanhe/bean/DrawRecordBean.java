/*
 * Holds one settlement transfer as text fields with getters only. There are no setters and no
 * constructor, so the fields can only be filled by reflection, for example by a JSON mapper. It is
 * Serializable, so a record can be passed whole between components.
 */
package com.calravik.shanhe.bean;

import java.io.Serializable;

/**
 * A settlement transfer; drawState "1" success, "2" failed, "3" in transfer, "4" unknown, "5" moved to the vault.
 */
public class DrawRecordBean implements Serializable {
    private String bankName;
    private String bankNumber;
    /**
     * The state is text, so match "1" to "5" with equals. Any other value, or null, is none of the
     * listed states.
     */
    private String drawState;
    private String drawMoney;
    private String serviceCharge;
    private String drawTime;
    private String drawNumber;

    public String getBankName() {
        return bankName;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public String getDrawState() {
        return drawState;
    }

    public String getDrawMoney() {
        return drawMoney;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public String getDrawTime() {
        return drawTime;
    }

    public String getDrawNumber() {
        return drawNumber;
    }
}
