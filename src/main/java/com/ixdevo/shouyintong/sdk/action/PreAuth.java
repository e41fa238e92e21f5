/*
 * Pre-authorisation request keyed "pre_auth" that carries a print flag and the caller's order id;
 * its answer is a TradeResp holding the trade.
 */
package com.ixdevo.shouyintong.sdk.action;

import com.ixdevo.shouyintong.sdk.action.base.BaseReq;
import com.ixdevo.shouyintong.sdk.action.base.TradeResp;

/**
 * 预授权.
 */
public class PreAuth {

    public static class Req extends BaseReq {
        public boolean isPrintTicket;
        public String customOrderId;

        @Override
        public String getType() {
            return "pre_auth";
        }

        @Override
        public boolean checkArgs() {
            // No field is checked, so a missing customOrderId is accepted.
            return true;
        }
    }

    public static class Resp extends TradeResp {
    }
}
