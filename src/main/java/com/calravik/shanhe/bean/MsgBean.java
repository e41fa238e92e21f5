/*
 * One system message with title, body and insert time as text. It is Serializable so it can travel
 * whole in an Intent or Bundle.
 */
package com.calravik.shanhe.bean;

import java.io.Serializable;

/**
 * A system message.
 */
public class MsgBean implements Serializable {
    private String title;
    private String message;
    private String insertTime;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getInsertTime() {
        return insertTime;
    }
}
