/*
 * Common result holder with code, message and version, where success means code 0.
 */
package com.ixdevo.shouyintong.sdk.action.base;

public class BaseResp {

    /**
     * 0 is success; -1 when the broadcast carried no result code.
     */
    private int code;
    private String msg;
    private String version;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Only code 0 counts as success, so the -1 for a missing code and every other value read as
     * failure.
     */
    public boolean isSuccessful() {
        return code == 0;
    }
}
