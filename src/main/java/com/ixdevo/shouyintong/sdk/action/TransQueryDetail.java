package com.ixdevo.shouyintong.sdk.action;

import android.text.TextUtils;

import com.ixdevo.shouyintong.sdk.action.base.BaseReq;
import com.ixdevo.shouyintong.sdk.action.base.TradeResp;

/**
 * Looks up one trade by order id or reference number.
 */
public class TransQueryDetail {

    public static class Req extends BaseReq {
        public String orderId;
        public String referenceNo;
        public int transType;

        @Override
        public String getType() {
            return "trans_query_detail";
        }

        @Override
        public boolean checkArgs() {
            return !TextUtils.isEmpty(orderId) || !TextUtils.isEmpty(referenceNo);
        }
    }

    public static class Resp extends TradeResp {
    }
}
