/*
 * Void request that adds a caller order id to OriginalTradeReq, whose check requires oriOrderId or
 * referenceNo; no amount is sent.
 */
package com.ixdevo.shouyintong.sdk.action;

import com.ixdevo.shouyintong.sdk.action.base.OriginalTradeReq;
import com.ixdevo.shouyintong.sdk.action.base.TradeResp;

/**
 * 撤销: same-day void of a card sale.
 */
public class SwipeCardRevoke {

    public static class Req extends OriginalTradeReq {
        public String customOrderId;

        @Override
        public String getType() {
            return "swipe_revoke";
        }
    }

    public static class Resp extends TradeResp {
    }
}
