package com.ixdevo.shouyintong.sdk.action;

import com.ixdevo.shouyintong.sdk.action.base.LookupReq;
import com.ixdevo.shouyintong.sdk.action.base.TradeResp;

/**
 * Looks up one trade by order id or reference number.
 */
public class TransQueryDetail {

    public static class Req extends LookupReq {
        @Override
        public String getType() {
            return "trans_query_detail";
        }
    }

    public static class Resp extends TradeResp {
    }
}
