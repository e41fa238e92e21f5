package com.ixdevo.shouyintong.sdk.action.base;

public abstract class BaseReq {

    /**
     * The action key of this request, e.g. "swipe_trans".
     */
    public abstract String getType();

    /**
     * False when a required field is missing; the request is then not sent.
     */
    public abstract boolean checkArgs();
}
