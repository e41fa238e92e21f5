package com.ixdevo.shouyintong.sdk.action.base;

import android.text.TextUtils;

/**
 * A request about one earlier trade, found by its order id or its reference number.
 */
public abstract class LookupReq extends BaseReq {
    public String orderId;
    public String referenceNo;
    public int transType;

    @Override
    public boolean checkArgs() {
        return !TextUtils.isEmpty(orderId) || !TextUtils.isEmpty(referenceNo);
    }
}
