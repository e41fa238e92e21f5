/*
 * A mutable pair of text values. The empty constructor allows reflective creation followed by the
 * setters, while the two-argument one builds an entry directly.
 */
package com.calravik.shanhe.bean;

/**
 * A name and number pair for pickers and filters.
 */
public class NameNumBean {
    private String name;
    private String number;

    public NameNumBean() {
    }

    /**
     * Both arguments are stored exactly as given, null included.
     */
    public NameNumBean(String name, String number) {
        this.name = name;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
