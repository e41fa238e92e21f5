/*
 * Reprint request that finds the trade through LookupReq's order id or reference number; the reply
 * returns the trade and whether printing worked.
 */
package com.ixdevo.shouyintong.sdk.action;

import com.ixdevo.shouyintong.sdk.action.base.LookupReq;
import com.ixdevo.shouyintong.sdk.action.base.BaseResp;
import com.ixdevo.shouyintong.sdk.info.TradeInfo;

/**
 * Prints the ticket of an earlier trade again.
 */
public class ReprintTicket {

    public static class Req extends LookupReq {
        @Override
        public String getType() {
            return "reprint_ticket";
        }
    }

    public static class Resp extends BaseResp {
        public TradeInfo tradeInfo;
        public boolean printSuccess;
    }
}
