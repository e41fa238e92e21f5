/*
 * Request to cancel a completed pre-authorisation, carrying only the print flag; its answer is a
 * TradeResp.
 */
package com.ixdevo.shouyintong.sdk.action;

import com.ixdevo.shouyintong.sdk.action.base.BaseReq;
import com.ixdevo.shouyintong.sdk.action.base.TradeResp;

/**
 * 预授权完成撤销.
 */
public class PreAuthDoneCancel {

    public static class Req extends BaseReq {
        public boolean isPrintTicket;

        @Override
        public String getType() {
            return "pre_auth_done_cancel";
        }

        @Override
        public boolean checkArgs() {
            // Always valid, since this request names no original trade that could be checked.
            return true;
        }
    }

    public static class Resp extends TradeResp {
    }
}
