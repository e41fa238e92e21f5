package com.calravik.shanhe.bean;

/**
 * A Bluetooth device found by the printer screen; status is the connection text shown in its row.
 */
public class BluetoothBean {
    private String name;
    private String address;
    private int type;
    private String status;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
