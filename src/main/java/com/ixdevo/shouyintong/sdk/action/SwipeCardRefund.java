/*
 * Card refund that names the original trade, a refund amount and the caller's order id, answered
 * by a TradeResp.
 */
package com.ixdevo.shouyintong.sdk.action;

import com.ixdevo.shouyintong.sdk.action.base.OriginalTradeReq;
import com.ixdevo.shouyintong.sdk.action.base.TradeResp;

/**
 * 退货: refund of a card sale.
 */
public class SwipeCardRefund {

    public static class Req extends OriginalTradeReq {
        /** In fen. */
        public int amount;
        public String customOrderId;

        @Override
        public String getType() {
            return "swipe_refund";
        }

        @Override
        public boolean checkArgs() {
            // amount must exceed 0 and the inherited check must find oriOrderId or referenceNo;
            // customOrderId is not checked.
            return amount > 0 && super.checkArgs();
        }
    }

    public static class Resp extends TradeResp {
    }
}
