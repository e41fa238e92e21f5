package com.ixdevo.shouyintong.sdk.action.base;

import android.text.TextUtils;

/**
 * A request that undoes an earlier trade, named by its order id or its reference number.
 */
public abstract class OriginalTradeReq extends BaseReq {
    public String oriOrderId;
    public String referenceNo;
    public boolean isPrintTicket;

    @Override
    public boolean checkArgs() {
        return !TextUtils.isEmpty(oriOrderId) || !TextUtils.isEmpty(referenceNo);
    }
}
